/*
 * Holds the recipient and message text of one OTP request, fixed at construction.
 */
package com.rentera.joymyanmarmusic.otp;

public class OTPRequest {
    private String to;
    private String message;

    public OTPRequest(String to, String message) {
        this.to = to;
        this.message = message;
    }
}
