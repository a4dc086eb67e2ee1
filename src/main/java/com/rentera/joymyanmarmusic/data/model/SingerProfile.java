/*
 * Maps a singer profile from JSON with its code, name, gender, description and image path.
 * convertFields rewrites only description and singerName through MMFontUtils.uni2zg, leaving the
 * rest as received. getFullAlbumImageUrl passes singerImage, not an album image, to
 * TheSunUtils.getFullPath.
 */
package com.rentera.joymyanmarmusic.data.model;

import com.google.gson.annotations.SerializedName;
import com.rentera.joymyanmarmusic.utils.TheSunUtils;

import java.io.Serializable;

import org.mmtextview.MMFontUtils;

public class SingerProfile implements Serializable{
    @SerializedName("id")
    public int id;
    @SerializedName("singercode")
    public String singerCode;
    @SerializedName("singername")
    public String singerName;
    @SerializedName("gender")
    public String gender;
    @SerializedName("description")
    public String description;
    @SerializedName("singerimage")
    public String singerImage;
    @SerializedName("createddate")
    public String createdDate;
    @SerializedName("updateddate")
    public String updatedDate;
    @SerializedName("actions")
    public String actions;

    public String getFullAlbumImageUrl() {
        return TheSunUtils.getFullPath(singerImage);
    }

    /**
     * Each call converts again whatever the two fields hold.
     */
    public void convertFields() {
        description = MMFontUtils.uni2zg(description);
        singerName = MMFontUtils.uni2zg(singerName);
    }
}
