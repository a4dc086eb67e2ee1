/*
 * Gson target whose "news" JSON array fills the news list.
 */
package com.rentera.joymyanmarmusic.data.responses;

import com.google.gson.annotations.SerializedName;
import com.rentera.joymyanmarmusic.data.model.News;

import java.util.List;

public class NewsResponse {

    @SerializedName("news")
    public List<News> news;
}
