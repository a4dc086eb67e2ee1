/*
 * Carries one advertisement read from JSON by Gson, keeping the JSON "type" key in category and
 * "referenceid" in detailId. convertFields runs title and description through MMFontUtils.uni2zg
 * in place. The private image path is reached only through getFullImageUrl, which hands it to
 * TheSunUtils.getFullPath.
 */
package com.rentera.joymyanmarmusic.data.model;

import com.google.gson.annotations.SerializedName;
import com.rentera.joymyanmarmusic.utils.TheSunUtils;

import org.mmtextview.MMFontUtils;

public class Ad {

    @SerializedName("id")
    public Long id;
    @SerializedName("type")
    public String category;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("actions")
    public String actions;
    @SerializedName("categoryid")
    public Long categoryid;
    @SerializedName("referenceid")
    public int detailId;
    @SerializedName("adsimage")
    private String image;
    /**
     * Typed as Object, so Gson accepts whatever JSON value arrives here; a number becomes a
     * Double.
     */
    @SerializedName("orderno")
    public Object orderno;
    @SerializedName("active")
    public Long active;
    @SerializedName("createddate")
    public String createddate;
    @SerializedName("updateddate")
    public String updateddate;

    /**
     * Rewrites both fields in place, so a second call runs the already converted text through the
     * conversion again.
     */
    public void convertFields() {
        this.title = MMFontUtils.uni2zg(title);
        this.description = MMFontUtils.uni2zg(description);
    }

    public String getFullImageUrl() {
        return TheSunUtils.getFullPath(image);
    }

    public static class Category {
        public static final String ALBUM = "album";
        public static final String NEWS = "news";
        public static final String RECOMMEND = "recommend";
        public static final String SONG = "song";
    }

    public String getTitle() {
        return title;
    }
}
