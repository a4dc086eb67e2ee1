/*
 * Maps a recommendation from JSON with its title, description, image path and action string;
 * convertFields rewrites title and desc through MMFontUtils.uni2zg.
 */
package com.rentera.joymyanmarmusic.data.model;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;
import com.rentera.joymyanmarmusic.utils.TheSunUtils;

import java.io.Serializable;

import org.mmtextview.MMFontUtils;

public class Recommend implements Serializable {
    @SerializedName("createddate")
    public String createdDate;
    @SerializedName("active")
    public int active;
    @SerializedName("updateddate")
    public String updatedDate;
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String desc;
    @SerializedName("image")
    public String image;
    @SerializedName("action")
    public String action;

    /**
     * Holds a Bitmap alongside the JSON fields; nothing in this class sets or reads it.
     */
    public Bitmap imageCache;

    public void convertFields() {
        this.title = MMFontUtils.uni2zg(title);
        this.desc = MMFontUtils.uni2zg(desc);
    }

    /**
     * Passes the raw image field to TheSunUtils.getFullPath.
     */
    public String getFullAlbumImageUrl() {
        return TheSunUtils.getFullPath(image);
    }
}
