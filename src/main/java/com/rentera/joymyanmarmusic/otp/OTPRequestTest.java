/*
 * Extends OTPRequest with an int field test set to 1.
 */
package com.rentera.joymyanmarmusic.otp;

public class OTPRequestTest extends OTPRequest {
    private int test = 1;
    public OTPRequestTest(String to, String message) {
        super(to, message);
    }
}
