/*
 * Request body that pairs the app's TOKEN, as consumerKey, with HashUtils.encrypt of the raw body
 * under SECRET. Both fields are set only in the constructor.
 */
package com.rentera.joymyanmarmusic.data.responses;

import android.util.Log;

import com.rentera.joymyanmarmusic.JoyMyanmarMusicApp;
import com.rentera.joymyanmarmusic.utils.HashUtils;

public class CryptRequest {
    private String enc;
    private String consumerKey;

    public CryptRequest(String rawBody) {
        consumerKey = JoyMyanmarMusicApp.TOKEN;
        this.enc = HashUtils.encrypt(JoyMyanmarMusicApp.SECRET, rawBody);
        Log.d("CryptRequest", enc);
    }
}
