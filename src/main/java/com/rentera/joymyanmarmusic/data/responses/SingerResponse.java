/*
 * Gson target whose "singer" JSON array fills singerProfiles; the field stays null when that key
 * is missing.
 */
package com.rentera.joymyanmarmusic.data.responses;

import com.google.gson.annotations.SerializedName;
import com.rentera.joymyanmarmusic.data.model.SingerProfile;

import java.util.List;

public class SingerResponse {

    @SerializedName("singer")
    public List<SingerProfile> singerProfiles;
}
