/*
 * Gson target that maps the reply's "res" string to response.
 */
package com.rentera.joymyanmarmusic.data.responses;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordResponse {
    @SerializedName("res")
    public String response;
}
