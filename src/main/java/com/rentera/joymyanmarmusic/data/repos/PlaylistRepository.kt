package com.rentera.joymyanmarmusic.data.repos

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import com.rentera.joymyanmarmusic.data.model.Song
import com.rentera.joymyanmarmusic.utils.SortingUtils
import com.rentera.joymyanmarmusic.utils.TheSunUtils
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class PlaylistRepository @Inject constructor(
    private val cacheDir: File,
    private val dataRepository: DataRepository,
) {

    var currentPlayingMap : Map<Long,Song> = HashMap()
    private val liveSong = MediatorLiveData<List<Song>>()
    private var normalSortedSongs: LiveData<List<Song>> = dataRepository.mySongs
    private var albumSortedSongs: LiveData<List<Song>> = dataRepository.mySongsByAlbumAsc

    // SORTING_SONG keeps the default order, any other mode uses the album order
    private var sorting = SortingUtils.SORTING_SONG

    init {
        // Both sources stay observed; only the one matching the current sorting mode pushes its
        // updates.
        liveSong.addSource(normalSortedSongs) {
            if (sorting == SortingUtils.SORTING_SONG) {
                liveSong.value = it
            }
        }
        liveSong.addSource(albumSortedSongs) {
            if (sorting != SortingUtils.SORTING_SONG) liveSong.value = it
        }
    }

    open val currentPlayingList get() = currentPlayingMap.values.toList()

    /**
     * Throws if the index is outside the list; the order is the order of the list last given to
     * updateCurrentPlayingList. The downloaded files are read again, since the library may have
     * emitted newer song objects than the ones in the playing list.
     */
    fun getUriOf(index: Int) = getSongWithUri(cacheDir, listOf(currentPlayingList[index]))[0].uri


    fun sort(mode: Int) {
        sorting = mode
        (if (mode == SortingUtils.SORTING_SONG) normalSortedSongs.value else albumSortedSongs.value)?.let {
            liveSong.value = it
        }
    }

    fun notContain(id: Long) : Boolean{
        return !currentPlayingMap.containsKey(id)
    }

    fun updateCurrentPlayingList(songs: List<Song>){
        // If two songs share an id, the later one wins.
        currentPlayingMap = songs.associateBy { it.id }
    }

    fun getSongsLive(): LiveData<List<Song>> = Transformations.map(liveSong) {
        val songs = getSongWithUri(cacheDir, it)
        // The map is filled only while empty, so later emissions never replace a playing list.
        if (currentPlayingMap.isEmpty()) currentPlayingMap = songs.associateBy { s -> s.id }
        songs
    }


    private fun getSongWithUri(dir: File, songs: List<Song>): List<Song> {
        val map = getDownloadedSongsMap(dir)
        val songsId = map.keys.toList()
        return songs.map {
            // Mutates the song objects in place; songs with no downloaded file get a null uri.
            it.uri = if (it.id in songsId) map[it.id] else null
            it
        }
    }

    /**
     * Re-emits the current list so that the downloaded files are read again.
     */
    fun refreshDownloadedSongs() = sort(sorting)


    // downloaded songs are stored as "<encrypted id>.zxc" files
    private fun getDownloadedSongsMap(dir: File): Map<Long, Uri> = dir.listFiles { file ->
        file.name.endsWith(".zxc")
    }.associate {
        TheSunUtils.decryptIdFromName(it.name) to Uri.fromFile(it)
    }


}
