/*
 * Retrofit endpoints that send a one-time password through the SMS gateway. Each emits one parsed
 * reply as a Single.
 */
package com.rentera.joymyanmarmusic.data.remote;

import com.rentera.joymyanmarmusic.data.responses.SmsPohResponse;
import com.rentera.joymyanmarmusic.otp.OTPRequest;
import com.rentera.joymyanmarmusic.otp.OTPRequestTest;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SmsPohService {

    @POST("api/v2/send")
    Single<SmsPohResponse> sendOTP(@Body OTPRequest request);

    /**
     * Same path with a test=1 query flag added, and the test request body in place of the normal
     * one.
     */
    @POST("api/v2/send?test=1")
    Single<SmsPohResponse> sendOTPTest(@Body OTPRequestTest request);
}
