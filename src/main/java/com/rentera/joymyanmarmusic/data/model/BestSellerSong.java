/*
 * Maps a best-selling song from JSON and turns it into a Song through toSong. getSingers joins the
 * singer names lazily into a private cache. convertFields converts the text fields and replaces
 * that cache with the converted join, so calling it before toSong makes the Song carry the
 * converted names.
 */
package com.rentera.joymyanmarmusic.data.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.mmtextview.MMFontUtils;

public class BestSellerSong implements Serializable {
    @SerializedName("id")
    public long id;
    @SerializedName("albumid")
    public long albumId;
    public String duration;
    public String genres;
    @SerializedName("image")
    public String imageUrl;
    public int prices;
    @SerializedName("singer")
    public List<Singer> singerList;
    /**
     * Cache for getSingers; null means it is not built yet.
     */
    private String singers = null;
    @SerializedName("songtitle")
    public String songTitle;
    @SerializedName("song_writer")
    public String songWriter;
    @SerializedName("albumname")
    public String albumName;
    @SerializedName("songcode")
    public String songCode;
    public int rating;
    @SerializedName("trialfile")
    public String trialFile;
    public int count;


    /**
     * Joins singer names with ", " on the first call, adding the separator only once the builder
     * has text, and returns the cached string afterwards.
     */
    public String getSingers() {
        if (singers == null) {
            StringBuilder singerBuilder = new StringBuilder();
            for (Singer singer : singerList) {
                if (!TextUtils.isEmpty(singerBuilder.toString())) {
                    singerBuilder.append(", ");
                }
                singerBuilder.append(singer.singer);
            }
            singers = singerBuilder.toString();
        }
        return singers;
    }

    public void convertFields() {
        this.songTitle = MMFontUtils.uni2zg(songTitle);
        this.songWriter = MMFontUtils.uni2zg(songWriter);
        if (albumName != null) {
            this.albumName = MMFontUtils.uni2zg(albumName);
        }
        this.genres = MMFontUtils.uni2zg(genres);
        this.singers = MMFontUtils.uni2zg(getSingers());
    }

    /**
     * duration arrives as text and is parsed to a float. If parsing throws, including for a null
     * string, the stack trace is printed and song.duration keeps its default 0; for example "3.45"
     * gives 3.45f. songWriter and count are not copied.
     */
    public Song toSong() {
        Song song = new Song();
        song.id = this.id;
        song.albumId = this.albumId;
        song.albumName = this.albumName;
        try {
            song.duration = Float.parseFloat(duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
        song.genres = this.genres;
        song.imageUrl = this.imageUrl;
        song.price = this.prices;
        song.rating = this.rating;
        song.singers = new ArrayList<>(this.singerList);
        song.songCode = this.songCode;
        song.name = this.songTitle;
        song.trialFile = this.trialFile;
        song.singerNames = this.getSingers();

        return song;
    }
}
