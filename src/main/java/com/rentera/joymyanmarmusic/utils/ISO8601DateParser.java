/*
 * Converts ISO 8601 timestamps that carry milliseconds and a 'Z' or ±HH:MM offset into a Date,
 * epoch milliseconds and display strings, and formats a Date back to an ISO string in UTC. Each
 * reading method goes through parse, which rewrites the offset into a form that SimpleDateFormat's
 * z pattern accepts; the display helpers catch parse errors and return "", and getMilliseconds
 * returns 0.
 */
package com.rentera.joymyanmarmusic.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.TimeZone;

import timber.log.Timber;

public class ISO8601DateParser {

    public static Date parse(String iso8601string) throws ParseException {
        // 'Z' becomes "GMT+00:00"; otherwise the last six characters are taken as the offset, so
        // "...T10:15:30.000+06:30" becomes "...T10:15:30.000GMT+06:30". A string shorter than six
        // characters that lacks the 'Z' throws StringIndexOutOfBoundsException.
        String s = iso8601string.endsWith("Z")
                ? iso8601string.substring(0, iso8601string.length() - 1) + "GMT+00:00"
                : iso8601string.substring(0, iso8601string.length() - 6)
                    + "GMT"
                    + iso8601string.substring(iso8601string.length() - 6, iso8601string.length());

        // A new formatter is made on each call; SimpleDateFormat instances are not thread-safe, so
        // sharing one would need locking.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz");
        return dateFormat.parse(s);
    }

    public static long getMilliseconds(String iso8601string) {
        long milliseconds = 0;
        try {
            Date date = parse(iso8601string);
            milliseconds = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return milliseconds;
    }

    public static String getFormattedDate(String iso8601string) {

        String formattedDate = "";
        try {
            Date date = parse(iso8601string);
            Timber.i("date: %s", date.toString());
            // Output uses the device's time zone and locale and is upper-cased, so the month and
            // the am/pm marker come out in capitals.
            SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy h:mm a");

            Timber.i("converted date: %s", dateFormat.format(date).toUpperCase());
            formattedDate = dateFormat.format(date).toUpperCase();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;
    }

    public static String getFormattedTime(String iso8601string) {

        String formattedTime = "";

        try {
            Date date = parse(iso8601string);
            // '#' is not a pattern letter, so it is copied as-is and separates hour:minute from
            // the marker: 9:05 in the evening gives "9:05#PM", then "9:05pm".
            SimpleDateFormat dateFormat = new SimpleDateFormat("h:mm#a");

            String formattedDate = dateFormat.format(date).toUpperCase();
            StringTokenizer st = new StringTokenizer(formattedDate, "#");
            String time = st.nextToken();
            String zone = st.nextToken();

            // Any marker other than PM gives the "am" suffix.
            if (zone.equalsIgnoreCase("PM")) {
                formattedTime = time + "pm";
            } else {
                formattedTime = time + "am";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedTime;
    }

    public static String toString(Date date) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // the zone's name, UTC, follows the seconds and is replaced with +00:00

        String dateAsIso8601string = dateFormat.format(date);

        // The result has no milliseconds, for example "...T10:15:30+00:00".
        return dateAsIso8601string.replaceAll("UTC", "+00:00");
    }

    public static String getFormattedDateAndTime(String iso8601string) {

        String formattedDate = getFormattedDate(iso8601string);
        // Joins the results as "<date> at <time>", parsing the string twice; a parse failure
        // leaves " at " with empty text on both sides.
        return formattedDate + " at " + getFormattedTime(iso8601string);
    }
}
