/*
 * Plays the repository's current playing list through a lazily created ExoPlayer, as one
 * concatenated source, and only once audio focus allows it. play records the requested song id and
 * asks for focus; a granted request, or a later focus gain after a delay or a transient loss,
 * leads to playbackNow. playbackNow rebuilds the sources when needed and seeks to the song's index
 * in the list. The inner listener keeps currentSong in step with the player's window index, saves
 * it, posts it on EventBus and reports player states to the Callback. mFocusLock guards the two
 * focus flags that the focus listener and requestAudioFocus share.
 */
package com.rentera.joymyanmarmusic.playback

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.AudioAttributesCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.rentera.joymyanmarmusic.JoyMyanmarMusicApp
import com.rentera.joymyanmarmusic.data.model.Song
import com.rentera.joymyanmarmusic.data.repos.DataRepository
import com.rentera.joymyanmarmusic.data.repos.PlaylistRepository
import com.rentera.joymyanmarmusic.events.PlayerEvent
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import javax.inject.Inject

class Playback @Inject constructor(
    private val context: Context,
    private val dataRepository: DataRepository,
    private val playlistRepo: PlaylistRepository
) {

    /**
     * Set both by playbackNow, from currentPlayingMap, and by onTracksChanged, from the list at
     * the current window index; null until the first playback.
     */
    var currentSong: Song? = null

    /**
     * Set through setCallback; status changes and completion go unreported while it is null.
     */
    private var mCallback: Callback? = null
    private val mEventListener = ExoPlayerEventListener()
    private val mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * True after a focus request returned DELAYED, so that a later AUDIOFOCUS_GAIN starts the
     * postponed playback.
     */
    private var mPlaybackDelayed: Boolean = false
    /**
     * Set on a transient loss and cleared on a full loss, so a gain resumes playback only after a
     * transient interruption.
     */
    private var mResumeOnFocusGain: Boolean = false
    /**
     * Holds one source per entry of currentPlayingList, in the same order, so a player window
     * index equals a list index; the same instance is cleared and refilled on each rebuild.
     */
    private val concatenatingMediaSource = ConcatenatingMediaSource()
    private val mFocusLock = Any()

    private val mUserAgent: String = Util.getUserAgent(context, JoyMyanmarMusicApp.TAG)
    /**
     * Id last passed to play; playbackNow compares it with currentSong.id to decide whether to
     * rebuild the sources.
     */
    private var mCurrentSongId: Long = 0


    /**
     * Created on first use. release() detaches the listener; playbackNow attaches it again when it
     * prepares the player anew.
     */
    private val exoPlayer: SimpleExoPlayer by lazy {
        val player = ExoPlayerFactory.newSimpleInstance(context, DefaultTrackSelector())
        player.addListener(mEventListener)
        player
    }

    /**
     * Maps ExoPlayer states to media-session states. READY splits on playWhenReady: for example,
     * READY with playWhenReady false reports STATE_PAUSED. ENDED reports STATE_STOPPED.
     */
    val state: Int
        get() {
            return when (exoPlayer.playbackState) {
                Player.STATE_IDLE -> PlaybackStateCompat.STATE_NONE
                Player.STATE_READY -> if (exoPlayer.playWhenReady) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
                Player.STATE_BUFFERING -> PlaybackStateCompat.STATE_BUFFERING
                Player.STATE_ENDED -> PlaybackStateCompat.STATE_STOPPED
                else -> PlaybackStateCompat.STATE_NONE
            }
        }

    /**
     * A duck lowers the volume to 0.2 only while playing. A transient loss pauses and marks
     * playback for resumption, and a full loss pauses without marking it.
     */
    private val mAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            if (exoPlayer.playWhenReady) {
                exoPlayer.volume = 0.2f
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            synchronized(mFocusLock) {
                mResumeOnFocusGain = true
                mPlaybackDelayed = false
            }

            pause()
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            synchronized(mFocusLock) {
                mResumeOnFocusGain = false
                mPlaybackDelayed = false
            }

            pause()
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            // Gain restores the volume that a duck lowered, and resumes only if playback was
            // delayed or interrupted by a transient loss.
            exoPlayer.volume = 1.0f
            if (mPlaybackDelayed || mResumeOnFocusGain) {
                synchronized(mFocusLock) {
                    mPlaybackDelayed = false
                    mResumeOnFocusGain = false
                }

                playbackNow()
            }
        }
    }

    private val mAudioAttr: AudioAttributesCompat = AudioAttributesCompat.Builder()
        .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
        .setUsage(AudioAttributesCompat.USAGE_MEDIA)
        .build()

    /**
     * Uses the stream-type overload, with the stream taken from the music/media attributes. On
     * FAILED nothing plays, but the requested song id stays recorded.
     */
    private fun requestAudioFocus() {
        val result = mAudioManager.requestAudioFocus(
            mAudioFocusChangeListener,
            mAudioAttr.legacyStreamType, AudioManager.AUDIOFOCUS_GAIN
        )

        synchronized(mFocusLock) {
            when (result) {
                AudioManager.AUDIOFOCUS_REQUEST_FAILED -> {
                }
                // playbackNow runs while mFocusLock is held.
                AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> playbackNow()
                AudioManager.AUDIOFOCUS_REQUEST_DELAYED -> mPlaybackDelayed = true
                else -> {
                }
            }
        }
    }

    private fun abandonAudioFocus() {
        mAudioManager.abandonAudioFocus(mAudioFocusChangeListener)
    }

    fun setCallback(callback: Callback) {
        this.mCallback = callback
    }

    /**
     * Only records the id; playback begins when focus is granted now, or later through the focus
     * listener after a delayed grant.
     */
    fun play(songId: Long) {
        mCurrentSongId = songId
        requestAudioFocus()
    }

    private fun playbackNow() {
        // Sources are rebuilt when a different song id was requested or a release left the player
        // idle; otherwise this simply resumes the current position.
        if (currentSong == null || mCurrentSongId != currentSong!!.id || exoPlayer.playbackState == Player.STATE_IDLE) {
            // Re-attaches the listener that release removed.
            exoPlayer.addListener(mEventListener)
            refreshMediaSources()
            currentSong = playlistRepo.currentPlayingMap[mCurrentSongId]
            dataRepository.saveToPreferences(currentSong)
            // The list index is also the window index, because refreshMediaSources built the
            // sources in list order.
            val index = playlistRepo.currentPlayingList.indexOf(currentSong)
            exoPlayer.seekTo(index, 0)
        }
        exoPlayer.playWhenReady = true
    }

    /**
     * Stops and rewinds, leaving the player idle so the next playbackNow rebuilds its sources, and
     * posts a null player so the UI drops its reference. The lazy player instance itself is kept
     * and reused.
     */
    fun release() {
        abandonAudioFocus()
        exoPlayer.seekTo(0)
        exoPlayer.stop()
        exoPlayer.removeListener(mEventListener)
        EventBus.getDefault().post(PlayerEvent.SendPlayer(null))
    }

    fun pause() {
        exoPlayer.playWhenReady = false
    }


    /**
     * Jumps to the default start of the next window. On the last window it re-seeks only when that
     * window is dynamic, and otherwise does nothing.
     */
    fun next() {
        val timeline = exoPlayer.currentTimeline
        if (timeline.isEmpty()) {
            return
        }
        val currentWindowIndex = exoPlayer.currentWindowIndex
        val nextWindowIndex = exoPlayer.nextWindowIndex
        if (nextWindowIndex != C.INDEX_UNSET) {
            exoPlayer.seekTo(nextWindowIndex, C.TIME_UNSET)
        } else if (timeline.getWindow(currentWindowIndex, Timeline.Window(), false).isDynamic) {
            exoPlayer.seekTo(currentWindowIndex, C.TIME_UNSET)
        }
    }


    fun previous() {
        val timeline = exoPlayer.currentTimeline
        if (timeline.isEmpty()) {
            return
        }
        val currentWindowIndex = exoPlayer.currentWindowIndex
        val window = Timeline.Window()
        timeline.getWindow(currentWindowIndex, window)
        val previousWindowIndex = exoPlayer.previousWindowIndex
        // Goes back a track only within the first 3000 ms, or when the window is dynamic but not
        // seekable; otherwise it restarts the current song. For example, on the second song at
        // 2500 ms it moves to the first song, while at 10000 ms it rewinds the second song to 0.
        if (previousWindowIndex != C.INDEX_UNSET &&
            (exoPlayer.currentPosition <= 3000
                    || window.isDynamic && !window.isSeekable)
        ) {
            exoPlayer.seekTo(previousWindowIndex, C.TIME_UNSET)
        } else {
            exoPlayer.seekTo(0)
        }
    }


    /**
     * prepare resets the player onto the refilled source, after which the player is posted to the
     * UI.
     */
    private fun refreshMediaSources() {
        concatenatingMediaSource.clear()
        val list = playlistRepo.currentPlayingList
        concatenatingMediaSource.addMediaSources(list.map { createMediaSource(it) })
        exoPlayer.prepare(concatenatingMediaSource)
        sendPlayerToUI()
    }

    /**
     * Finds the first list entry with the id by a linear scan; an id not in the list changes
     * nothing.
     */
    fun onSongCached(songId: Long) {
        var index = -1
        for (i in playlistRepo.currentPlayingList.indices) {
            val song = playlistRepo.currentPlayingList[i]
            if (song.id == songId) {
                index = i
                break
            }
        }
        if (index >= 0) {
            // getUriOf is given the list index, which matches the source index.
            val uri = playlistRepo.getUriOf(index)
            concatenatingMediaSource.removeMediaSource(index)
            // Put the cached source back at the same position so the player order matches the playlist
            concatenatingMediaSource.addMediaSource(index, createMediaSource(uri))
        }
    }

    private fun createMediaSource(song: Song): MediaSource {
        // Prefers the song's local uri and falls back to parsing its full audio URL.
        val uri = song.uri ?: Uri.parse(song.fullAudioUrl)
        return createMediaSource(uri)
    }

    private fun createMediaSource(uri: Uri): MediaSource {
        // Each source gets its own factory carrying the app's user agent; DefaultDataSourceFactory
        // serves both local and http(s) URIs.
        return ProgressiveMediaSource.Factory(DefaultDataSourceFactory(context, mUserAgent))
            .createMediaSource(uri)
    }

    fun sendPlayerToUI() {
        EventBus.getDefault().post(PlayerEvent.SendPlayer(exoPlayer))
    }

    private inner class ExoPlayerEventListener : Player.EventListener {

        /**
         * A track change marks a move to another window. The song is read from the list at that
         * window index, which relies on the list still matching the source order.
         */
        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
            val i = exoPlayer.currentWindowIndex
            currentSong = playlistRepo.currentPlayingList[i]
            dataRepository.saveToPreferences(currentSong)
            EventBus.getDefault().post(currentSong)
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                // Idle, ready and buffering are reported as a status change through the state
                // getter, while ended is reported as completion instead.
                Player.STATE_IDLE, Player.STATE_READY, Player.STATE_BUFFERING -> mCallback?.onPlaybackStatusChanged(state)
                Player.STATE_ENDED -> mCallback?.onCompletion()
            }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            // Errors are only logged, with the message of the underlying exception for each known
            // type.
            val err = when (error.type) {
                ExoPlaybackException.TYPE_SOURCE -> error.sourceException.message.toString()
                ExoPlaybackException.TYPE_RENDERER -> error.rendererException.message.toString()
                ExoPlaybackException.TYPE_UNEXPECTED -> error.unexpectedException.message.toString()
                else -> "Unknown: $error"
            }
            Timber.e("ExoPlayer error: what= %s", err)
        }
    }

    /**
     * Implemented by the owner of Playback: onCompletion fires when the player ends, and
     * onPlaybackStatusChanged receives PlaybackStateCompat values.
     */
    interface Callback {
        fun onCompletion()
        fun onPlaybackStatusChanged(state: Int)
    }
}
