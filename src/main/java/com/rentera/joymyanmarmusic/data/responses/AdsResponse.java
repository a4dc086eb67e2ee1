/*
 * Gson target whose "ads" JSON array fills mAds; the field stays null if the key is absent.
 */
package com.rentera.joymyanmarmusic.data.responses;

import com.google.gson.annotations.SerializedName;
import com.rentera.joymyanmarmusic.data.model.Ad;

import java.util.List;

public class AdsResponse {

    @SerializedName("ads")
    public List<Ad> mAds;
}
