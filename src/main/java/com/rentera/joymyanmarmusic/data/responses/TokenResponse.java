/*
 * Gson target; the JSON key accessToken fills the field of the same name.
 */
package com.rentera.joymyanmarmusic.data.responses;

public class TokenResponse {
    public String accessToken;
}
