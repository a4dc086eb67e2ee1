package com.rentera.joymyanmarmusic.utils;

import java.util.regex.Pattern;

public class PasswordUtils {
    /**
     * At least one digit, one lowercase, one uppercase and one special character, eight or more
     * places and no whitespace.
     */
    private static final Pattern STRONG = Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[^A-Za-z0-9\\s])(?=\\S+$).{8,}$");

    public static boolean isStrongPassword(String password) {
        return password != null && STRONG.matcher(password).matches();
    }
}
