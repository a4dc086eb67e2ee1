/*
 * Maps a news item from JSON. convertFields rewrites only title and desc through
 * MMFontUtils.uni2zg, and the image path goes through TheSunUtils.getFullPath. getTimestamp hands
 * createdDate to DateFormatUtils for a relative time string.
 */
package com.rentera.joymyanmarmusic.data.model;

import com.google.gson.annotations.SerializedName;
import com.rentera.joymyanmarmusic.utils.DateFormatUtils;
import com.rentera.joymyanmarmusic.utils.TheSunUtils;

import java.io.Serializable;

import org.mmtextview.MMFontUtils;

public class News implements Serializable {
    @SerializedName("id")
    public long id;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String desc;
    @SerializedName("image")
    public String imageUrl;
    @SerializedName("createddate")
    public String createdDate;
    @SerializedName("updateddate")
    public String updatedDate;

    public void convertFields() {
        this.title = MMFontUtils.uni2zg(title);
        this.desc = MMFontUtils.uni2zg(desc);
    }

    public String getFullAlbumImageUrl() {
        return TheSunUtils.getFullPath(imageUrl);
    }

    /**
     * Based on createdDate only; updatedDate is not used.
     */
    public String getTimestamp() {
        return DateFormatUtils.getRelativeTimeSpanString(createdDate);
    }
}
