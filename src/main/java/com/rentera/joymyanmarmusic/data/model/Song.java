/*
 * Models a song parsed from JSON together with state that has no @SerializedName, such as owned,
 * inCartId, mId and uri. It builds display text on demand (price with unit, album with duration, a
 * writer placeholder) and turns stored paths into URLs through TheSunUtils.getFullPath.
 * singerNames is not filled from the singers list here; BestSellerSong.toSong sets it.
 */
package com.rentera.joymyanmarmusic.data.model;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;
import com.rentera.joymyanmarmusic.utils.AppConstants;
import com.rentera.joymyanmarmusic.utils.TheSunUtils;

import java.io.Serializable;
import java.util.List;

import org.mmtextview.MMFontUtils;

public class Song implements Serializable {
    @SerializedName("filename")
    public String fileName;
    @SerializedName("id")
    public long id;
    @SerializedName("songtitle")
    public String name;
    @SerializedName("albumid")
    public Long albumId;
    @SerializedName("albumname")
    public String albumName;
    @SerializedName("image")
    public String imageUrl;
    @SerializedName("prices")
    public int price;
    @SerializedName("singer")
    public List<Singer> singers;
    public String singerNames;
    @SerializedName("song_writer")
    public String songWriter;
    @SerializedName("lyrics")
    public String lyrics;
    @SerializedName("rating")
    public int rating;
    @SerializedName("duration")
    public float duration;
    @SerializedName("trialfile")
    public String trialFile;
    @SerializedName("songcode")
    public String songCode;
    @SerializedName("genres")
    public String genres;
    @SerializedName("releaseddate")
    public String releasedDate;
    @SerializedName("createddate")
    public String createdDate;
    @SerializedName("updateddate")
    public String updatedDate;
    @SerializedName("actions")
    public String actions;
    public Integer type;
    public boolean owned;
    public Long recommendId;
    public Long inCartId;
    @SerializedName("count")
    public long count;

    public Integer mId;
    public Uri uri;

    public Song() {

    }

    /**
     * albumName is the only field guarded against null before conversion.
     */
    public void convertFields() {
        this.name= MMFontUtils.uni2zg(name);
        this.songWriter = MMFontUtils.uni2zg(songWriter);
        if (albumName != null) {
            this.albumName = MMFontUtils.uni2zg(albumName);
        }
        this.genres = MMFontUtils.uni2zg(genres);
        this.singerNames = MMFontUtils.uni2zg(singerNames);
    }

    public String getFullAlbumImageUrl() {
        return TheSunUtils.getFullPath(imageUrl);
    }

    public String getFullAudioUrl() {
        return TheSunUtils.getFullPath(fileName);
    }

    public String getDemoAudioUrl() {
        return TheSunUtils.getFullPath(trialFile);
    }

    /**
     * True when trialFile holds at least one character.
     */
    public boolean isDemoAvailable() {
        return !trialFile.isEmpty();
    }

    public String getSingerNames() {
        return singerNames;
    }

    /**
     * Gives "-" when no writer is set, whether the field is null or empty.
     */
    public String getSongWriter() {
        if (songWriter == null || songWriter.isEmpty()) {
            return "-";
        }
        return songWriter;
    }

    public String getPriceWithUnit() {
        return price + " " + AppConstants.UNIT;
    }

    public String getShortInfo() {
        return albumName +" - "+ getNormalDuration();
    }

    /**
     * Prints the float and swaps the dot for a colon, adding a zero when the result is under four
     * characters. So 3.5f becomes "3.5", then "3:5", then "3:50", while 3.45f becomes "3:45"
     * unchanged.
     */
    private String getNormalDuration() {
        String duration = String.valueOf(this.duration);
        duration = duration.replace(".", ":");
        if (duration.length() < 4) {
            duration = duration+"0";
        }
        return duration;
    }

    /**
     * Widens the int rating to a float.
     */
    public float getRating() {
        return rating;
    }

    /**
     * Only a price of exactly 0 counts as free.
     */
    public boolean isFree() {
        return this.price == 0;
    }

    /**
     * Null and 0 both mean the song is not in the cart.
     */
    public boolean isInCart() {
        return inCartId != null && inCartId != 0;
    }
}
