/*
 * Models an album parsed from JSON by Gson, where singers, bands and studios arrive as lists, plus
 * display strings derived from them. processData joins each list into a comma-separated string and
 * then, if asked, passes the names and the joined strings through MMFontUtils.uni2zg.
 * getSingerNames and getShortInfo only see singerNames once processData or BestSellerAlbum.toAlbum
 * has set it. setWriters fills writers on its own, and processData does not touch it. Image paths
 * go to TheSunUtils and dates to DateFormatUtils.
 */
package com.rentera.joymyanmarmusic.data.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.rentera.joymyanmarmusic.utils.AppConstants;
import com.rentera.joymyanmarmusic.utils.DateFormatUtils;
import com.rentera.joymyanmarmusic.utils.TheSunUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.mmtextview.MMFontUtils;

public class Album implements Serializable {
    /**
     * Starts as an empty string and stays so until setWriters gets a non-null list.
     */
    public String writers = "";
    public String bands;
    public String studios;
    public String singerNames;
    /**
     * Cache for getSingerIds; null until its first call.
     */
    private List<Long> mSingerIds;

    @SerializedName("id")
    public int id;
    @SerializedName("albumcode")
    public String albumCode;
    @SerializedName("albumimage")
    public String imageUrl;
    @SerializedName("albumname")
    public String name;
    @SerializedName("albumprices")
    public int price;
    @SerializedName("albumtype")
    public String albumType;
    @SerializedName("bandid")
    public Long bandId;
    @SerializedName("genres")
    public String genres;
    @SerializedName("produceddate")
    public String producedDate;
    @SerializedName("recordingstudioid")
    public Long recordingStudioId;
    @SerializedName("recordlabel")
    public String recordLabel;
    @SerializedName("releaseddate")
    public String releasedDate;
    @SerializedName("singer")
    public List<Singer> singerList;
    @SerializedName("band")
    public List<Band> bandList;
    /**
     * Set by BestSellerAlbum.toAlbum.
     */
    public Long singerId;
    @SerializedName("studio")
    public List<Studio> studioList;
    @SerializedName("trackcount")
    public Long trackCount;

    @SerializedName("createddate")
    public String createdDate;
    @SerializedName("updateddate")
    public String updatedDate;
    @SerializedName("actions")
    public String actions;

    public int mId;

    public String getFullAlbumImageUrl() {
        return TheSunUtils.getFullPath(imageUrl);
    }

    /**
     * Builds the id list on the first call and returns that same list afterwards, so later changes
     * to singerList are not reflected.
     */
    public List<Long> getSingerIds() {
        if (mSingerIds == null) {
            mSingerIds = new ArrayList<>();
            for (int i = 0; i < singerList.size(); i ++) {
                mSingerIds.add(singerList.get(i).id);
            }
        }
        return mSingerIds;
    }

    /**
     * For example, singers "A, B" and 12 tracks give "A, B - 12" followed by the suffix chosen by
     * zawgyi.
     */
    public String getShortInfo(boolean zawgyi) {
        return getSingerNames() +" - "+ getTrackCount(zawgyi);
    }

    public String getSingerNames() {
        return singerNames;
    }

    public static class Band {
        @SerializedName("band")
        public String name;
        public long id;
    }

    public static class Studio {
        @SerializedName("studio")
        public String name;
        public long id;
    }

    /**
     * The three loops share one join rule: ", " goes in only when the builder already holds text.
     * So names ["X", "", "Y"] give "X, , Y", while ["", "Y"] gives just "Y". A null list leaves
     * its string as it was, which keeps the bands and studios copied in by
     * BestSellerAlbum.toAlbum, whose bandList and studioList stay null.
     */
    public void processData(boolean fontConvert) {
        if (bandList != null) {
            StringBuilder bandBuilder = new StringBuilder();
            for (Band band : bandList) {
                if (!TextUtils.isEmpty(bandBuilder.toString())) {
                    bandBuilder.append(", ");
                }
                bandBuilder.append(band.name);
            }
            bands = bandBuilder.toString();
        }

        if (studioList != null) {
            StringBuilder studioBuilder = new StringBuilder();
            for (Studio studio : studioList) {
                if (!TextUtils.isEmpty(studioBuilder.toString())) {
                    studioBuilder.append(", ");
                }
                studioBuilder.append(studio.name);
            }
            studios = studioBuilder.toString();
        }

        // When singerList is set, as toAlbum does, this replaces any singerNames copied in
        // earlier.
        if (singerList != null) {
            StringBuilder singerBuilder = new StringBuilder();
            for (Singer singer : singerList) {
                if (!TextUtils.isEmpty(singerBuilder.toString())) {
                    singerBuilder.append(", ");
                }
                singerBuilder.append(singer.singer);
            }
            singerNames = singerBuilder.toString();
        }

        // Runs after the joins so the joined bands, studios and singer names are converted too;
        // writers is not included.
        if (fontConvert) {
            this.name = MMFontUtils.uni2zg(name);
            this.genres = MMFontUtils.uni2zg(genres);
            this.recordLabel = MMFontUtils.uni2zg(recordLabel);
            this.bands = MMFontUtils.uni2zg(bands);
            this.studios = MMFontUtils.uni2zg(studios);
            this.singerNames = MMFontUtils.uni2zg(singerNames);
        }
    }

    /**
     * For example, price 1200 gives "1200 " then AppConstants.UNIT.
     */
    public String getPriceWithUnit() {
        return price + " " + AppConstants.UNIT;
    }

    /**
     * zawgyi picks the Zawgyi or the Unicode suffix; the count is printed as it is.
     */
    public String getTrackCount(boolean zawgyi) {
        return trackCount +(zawgyi ? " \u1015\u102f\u1012\u1039" : " \u1015\u102f\u1012\u103a");
    }

    public String getProducedDate() {
        return DateFormatUtils.getFormattedDateString(producedDate);
    }

    public String getReleasedDate() {
        return DateFormatUtils.getFormattedDateString(releasedDate);
    }

    /**
     * Drops repeats while keeping first-seen order, so ["A", "B", "A"] gives "A, B". The same join
     * rule as processData applies, so a leading empty name adds no separator.
     */
    public void setWriters(List<String> writerNames) {
        if (writerNames != null) {
            StringBuilder writerBuilder = new StringBuilder();
            List<String> existingNames = new ArrayList<>();
            for (String name : writerNames) {
                if (existingNames.contains(name)) {
                    continue;
                }
                if (!TextUtils.isEmpty(writerBuilder.toString())) {
                    writerBuilder.append(", ");
                }
                writerBuilder.append(name);
                existingNames.add(name);
            }
            writers = writerBuilder.toString();
        }
    }
}
