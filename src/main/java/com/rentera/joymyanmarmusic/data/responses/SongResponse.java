/*
 * Gson target whose song list may arrive under "song" or under any of the four alternate keys.
 */
package com.rentera.joymyanmarmusic.data.responses;

import com.google.gson.annotations.SerializedName;
import com.rentera.joymyanmarmusic.data.model.Song;

import java.util.List;

public class SongResponse {
    @SerializedName(value = "song", alternate = {"newsong", "recommend", "usersong", "toplistensong"})
    public List<Song> songs;
}
