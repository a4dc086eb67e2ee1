package com.rentera.joymyanmarmusic.utils;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the server's ISO 8601 dates for display, and times in milliseconds for the server.
 */
public class DateFormatUtils {

    public static String getFormattedDateFromMillisecond(long millis) {
        return ISO8601DateParser.toString(new Date(millis));
    }

    /**
     * For example, "2019-03-05T10:00:00.000Z" gives "5 Mar 2019". A missing or unreadable date
     * gives an empty string.
     */
    public static String getFormattedDateString(String iso8601string) {
        if (iso8601string == null) return "";
        try {
            return new SimpleDateFormat("d MMM yyyy", Locale.US).format(ISO8601DateParser.parse(iso8601string));
        } catch (ParseException | StringIndexOutOfBoundsException e) {
            return "";
        }
    }

    /**
     * For example, "2 hours ago". A missing or unreadable date gives an empty string.
     */
    public static String getRelativeTimeSpanString(String iso8601string) {
        if (iso8601string == null) return "";
        try {
            return DateUtils.getRelativeTimeSpanString(ISO8601DateParser.parse(iso8601string).getTime()).toString();
        } catch (ParseException | StringIndexOutOfBoundsException e) {
            return "";
        }
    }
}
