/*
 * Holds one singer's id and name; Album and BestSellerSong join the singer field into display
 * strings.
 */
package com.rentera.joymyanmarmusic.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Singer implements Serializable {
    @SerializedName("id")
    public Long id;
    @SerializedName("singer")
    public String singer;
}
