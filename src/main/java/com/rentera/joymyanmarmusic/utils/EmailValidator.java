/*
 * Checks an email address against one fixed pattern; null fails, and the final label needs two or
 * more letters.
 */
package com.rentera.joymyanmarmusic.utils;

import java.util.regex.Pattern;

public class EmailValidator {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    public static boolean isEmailValid(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
