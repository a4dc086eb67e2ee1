/*
 * Maps a best-seller album from JSON, where band, studio and singer names come as flat strings
 * rather than the lists Album reads. toAlbum copies it into an Album.
 */
package com.rentera.joymyanmarmusic.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BestSellerAlbum implements Serializable {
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
    @SerializedName("band")
    public String bands;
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
    @SerializedName("singerid")
    public Long singerId;
    @SerializedName("studio")
    public String studios;
    @SerializedName("trackcount")
    public Long trackCount;
    @SerializedName("offercode")
    public String offercode;
    @SerializedName("count")
    public Integer count;

    @SerializedName("createddate")
    public String createdDate;
    @SerializedName("updateddate")
    public String updatedDate;
    @SerializedName("singername")
    public String singerNames;

    /**
     * Copies field by field; offercode and count have no place in Album and are dropped.
     * singerList goes into a new ArrayList, so adding to or removing from the album's list leaves
     * this one alone, though the Singer objects are shared. bandList and studioList stay null, so
     * Album.processData keeps the copied bands and studios strings and only recomputes singerNames
     * from singerList.
     */
    public Album toAlbum() {
        Album album = new Album();
        album.id = this.id;
        album.albumCode = this.albumCode;
        album.imageUrl = this.imageUrl;
        album.name = this.name;
        album.price = this.price;
        album.albumType = this.albumType;
        album.bands = this.bands;
        album.bandId = this.bandId;
        album.genres = this.genres;
        album.producedDate = this.producedDate;
        album.recordingStudioId = this.recordingStudioId;
        album.recordLabel = this.recordLabel;
        album.releasedDate = this.releasedDate;
        album.singerList = new ArrayList<>(this.singerList);
        album.singerId = this.singerId;
        album.singerNames = this.singerNames;
        album.studios = this.studios;
        album.trackCount = this.trackCount;
        album.createdDate = this.createdDate;
        album.updatedDate = this.updatedDate;

        return album;
    }
}
