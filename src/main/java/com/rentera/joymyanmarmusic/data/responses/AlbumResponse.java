/*
 * Gson target holding two lists from one reply, "album" and "toplistenalbum"; either stays null
 * when its key is missing.
 */
package com.rentera.joymyanmarmusic.data.responses;

import com.google.gson.annotations.SerializedName;
import com.rentera.joymyanmarmusic.data.model.Album;
import com.rentera.joymyanmarmusic.data.model.BestSellerAlbum;

import java.util.List;

public class AlbumResponse {
    @SerializedName("album")
    public List<Album> albums;

    @SerializedName("toplistenalbum")
    public List<BestSellerAlbum> bestSellerAlbums;
}
