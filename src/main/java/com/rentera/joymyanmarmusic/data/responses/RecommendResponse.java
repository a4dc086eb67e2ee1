/*
 * Gson target whose "recommend" JSON array fills recommends; the field is null when the key is
 * absent.
 */
package com.rentera.joymyanmarmusic.data.responses;

import com.google.gson.annotations.SerializedName;
import com.rentera.joymyanmarmusic.data.model.Recommend;

import java.util.List;

public class RecommendResponse {
    @SerializedName("recommend")
    public List<Recommend> recommends;
}
