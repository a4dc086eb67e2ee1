/*
 * Declares song storage operations keyed by type, user, album and recommendation, offering both
 * LiveData lists and blocking calls. The only concrete method replaces the songs of one type by
 * calling the delete and then the bulk save.
 */
package com.rentera.joymyanmarmusic.data.local.daos;

import androidx.lifecycle.LiveData;

import com.rentera.joymyanmarmusic.data.model.Song;

import java.util.List;

public abstract class SongDao {

    public abstract long saveSong(Song song);

    public abstract long saveSongs(Song song);

    public abstract long[] saveSongs(List<Song> songs);

    public abstract void deleteSongs(int type);

    public abstract void deleteRecommendSongs(int recommendId,long songId);

    public void deleteAndInsertSongs(int type, List<Song> songs) {
        deleteSongs(type);
        // With a List argument this call resolves to the saveSongs overload that saves a list and
        // returns an array of ids, and the ids are discarded.
        saveSongs(songs);
    }

    public abstract Song getSong(long id);

    public abstract LiveData<List<Song>> getMySongs(int id);

    public abstract List<Song> searchMySongs(String title);

    public abstract LiveData<List<Song>> getSongs(int type);

    public abstract LiveData<List<Song>> getFreeSongs(int type);

    public abstract LiveData<List<Song>> searchSongs(String title, int type);

    public abstract LiveData<List<Song>> getNewSongs(int type);

    public abstract LiveData<List<Song>> getRecommendSongs(int id, int type);

    public abstract LiveData<List<Song>> getAlbumSongs(int userId, long albumId);

    public abstract LiveData<List<Song>> getMySongsByAlbumAsc(int userId);

    public abstract List<String> getAlbumSongsWriters(int userId, long albumId);

    public abstract void updateSong(long songId, int status);

    public abstract void deleteSong(Song song);

    public abstract long checkOwnedAlbum(long id,int userId);

    public abstract Song checkOwned(long id,int userId);

}
