/*
 * Creates and checks four-digit one-time codes. generateOTPMessage stores a fresh code in mCode
 * and returns it as TEMPLATE + SEPARATOR + code. Incoming texts are recognised and parsed by
 * splitting on SEPARATOR. Under @Singleton scope one stored code is shared, and isCorrectOTP can
 * match only after generateOTPMessage has run.
 */
package com.rentera.joymyanmarmusic.otp;

import java.security.SecureRandom;
import java.util.Random;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OTPUtils {
    public static final String TEMPLATE = "The Sun OTP";
    public static final String SEPARATOR = " - ";

    @Inject
    public OTPUtils() {
    }

    private String generateOTP() {
        String numbers = "0123456789";
        Random random = new SecureRandom();
        StringBuilder otp = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            otp.append(numbers.charAt(random.nextInt(numbers.length())));
        }
        return otp.toString();
    }

    private String mCode;
    public String generateOTPMessage() {
        mCode = generateOTP();
        return TEMPLATE + SEPARATOR + mCode;
    }

    public boolean isOTPMsg(String text) {
        // The prefix check ignores case, so "the sun otp - 1234" also matches.
        return text.split(SEPARATOR)[0].equalsIgnoreCase(TEMPLATE);
    }

    public String getOTPFromMsg(String text) {
        String[] splitText = text.split(SEPARATOR);
        String rawOTP = splitText[1];
        // Expects text to contain SEPARATOR; "The Sun OTP - 4821 is your code" yields "4821".
        return rawOTP.split(" ")[0];
    }

    public boolean isCorrectOTP(String otp) {
        return otp.equals(mCode);
    }

    public String getOTP() {
        return mCode;
    }
}
