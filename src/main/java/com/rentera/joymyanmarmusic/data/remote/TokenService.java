/*
 * Posts to oauth/token with an Authorization header the caller builds. Returns a plain Call, which
 * can run with execute or enqueue.
 */
package com.rentera.joymyanmarmusic.data.remote;

import com.rentera.joymyanmarmusic.data.responses.TokenResponse;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface TokenService {

    @POST("oauth/token")
    Call<TokenResponse> getAccessToken(@Header("Authorization") String basicCredentials);
}
