/*
 * OkHttp interceptor that, before each request, synchronously fetches an access token using a
 * Basic credential built from the consumer key and secret, then adds it as a Bearer Authorization
 * header. If the fetch fails or yields no body, the request is sent unchanged.
 */
package com.rentera.joymyanmarmusic.di;

import com.rentera.joymyanmarmusic.data.remote.TokenService;
import com.rentera.joymyanmarmusic.data.responses.TokenResponse;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {

    private TokenService service;
    private String auth;


    public TokenInterceptor(TokenService service, String consumerKey, String consumerSecret) {
        this.service = service;
        this.auth = Credentials.basic(consumerKey, consumerSecret);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        TokenResponse tokenResponse = null;
        try {
            // Any exception is printed and swallowed, and a non-2xx response leaves body() null,
            // so both cases skip the header.
            tokenResponse = service.getAccessToken(auth).execute().body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Request request = chain.request();
        HttpUrl url = request.url();
        if (tokenResponse != null) {
            // addHeader appends, so any Authorization header already on the request stays
            // alongside this one.
            request = request.newBuilder()
                    .addHeader("Authorization", "Bearer " + tokenResponse.accessToken)
                    .url(url)
                    .build();
        }
        return chain.proceed(request);
    }
}
