/*
 * Shows one song in a title-less dialog with album art, names, price, a demo-audio player with a
 * time bar, rating controls for logged-in users, and cart, offline-save or owned actions chosen
 * from the song's state. The Song comes from the fragment arguments. onAttach injects two
 * repositories and casts the host context to both SongsFragment.Delegate and Delegate.
 * onCreateView starts the player. onStart and onStop resume and pause it along with a one-second
 * progress loop, and onDestroy releases it. Rating submissions go to the host, and the loading
 * state ends when a RatingEvent arrives on the EventBus.
 */
package com.rentera.joymyanmarmusic.dialogs;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.rentera.joymyanmarmusic.GlideApp;
import com.rentera.joymyanmarmusic.JoyMyanmarMusicApp;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.activities.BaseActivity;
import com.rentera.joymyanmarmusic.activities.MusicLibraryActivity;
import com.rentera.joymyanmarmusic.data.local.entities.CartItem;
import com.rentera.joymyanmarmusic.data.model.Song;
import com.rentera.joymyanmarmusic.data.repos.DataRepository;
import com.rentera.joymyanmarmusic.data.repos.UserRepository;
import com.rentera.joymyanmarmusic.events.RatingEvent;
import com.rentera.joymyanmarmusic.fragments.SongsFragment;
import com.rentera.joymyanmarmusic.services.CacheService;
import com.rentera.joymyanmarmusic.utils.FontHelper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class SongDetailDialog extends DialogFragment {

    /**
     * Implemented by the host context. It receives the submitted score, which is the rating bar's
     * value truncated to an int.
     */
    public interface Delegate {
        void onRateSong(long songId, int score);
    }

    /**
     * Both repositories are set in onAttach through the app component, which runs before
     * onCreateView first reads them.
     */
    @Inject
    public DataRepository mDataRepository;
    @Inject
    public UserRepository mUserRepo;

    @BindView(R.id.iv_album_art)
    ImageView ivAlbumArt;
    @BindView(R.id.tv_song_name)
    TextView tvSongName;
    @BindView(R.id.tv_singer_name)
    TextView tvSingerName;
    @BindView(R.id.tv_song_writer)
    TextView tvSongWriter;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_play)
    ImageButton btnPlay;
    @BindView(R.id.seek_bar)
    DefaultTimeBar timeBar;
    @BindView(R.id.container_save_offline)
    View saveOffline;
    @BindView(R.id.container_add_cart)
    View addCart;
    @BindView(R.id.container_remove_cart)
    View removeCart;
    @BindView(R.id.container_owned)
    View owned;
    @BindView(R.id.container_rating)
    View ratingContainer;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.pb_rating_loading)
    ProgressBar pbRatingLoading;
    @BindView(R.id.btn_rating_submit)
    Button btnSubmit;
    @BindView(R.id.divider)
    View divider;

    /**
     * Set in onCreate from the "song" argument. The view setup and every click handler read it
     * afterwards.
     */
    private Song mSong;

    /**
     * Created in preparePlayer, then released and set back to null in onDestroy.
     */
    private SimpleExoPlayer mExoPlayer = null;
    private Delegate mDetailDelegate;
    private SongsFragment.Delegate mDelegate;

    /**
     * Carries the play-when-ready state saved in onStop over to the next onStart.
     */
    private boolean isPending = true;

    public static SongDetailDialog newInstance(Song song) {
        SongDetailDialog dialog = new SongDetailDialog();
        Bundle bundle = new Bundle();
        // Stored as a fragment argument so that onCreate can read it back after the fragment is
        // recreated.
        bundle.putSerializable("song", song);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        // This runs before onCreateView, which reads mSong right away.
        mSong = (Song) getArguments().getSerializable("song");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((JoyMyanmarMusicApp) context.getApplicationContext()).getComponent().inject(this);
        // The same host context is cast to both delegate types, so a host lacking either interface
        // fails here with a ClassCastException.
        mDelegate = (SongsFragment.Delegate) context;
        mDetailDelegate = (Delegate) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_song_detail, container, false);
        ButterKnife.bind(this, root);
        boolean isFreeSong = mSong.isFree();
        boolean isUniCodeOn = FontHelper.getInstance(getContext().getApplicationContext()).isUnicode();
        GlideApp.with(getContext())
                .load(mSong.getFullAlbumImageUrl())
                .placeholder(R.drawable.placeholder_large)
                .into(ivAlbumArt);
        // The pause icon is set up front because preparePlayer, called at the end of this method,
        // starts playback with play-when-ready on.
        btnPlay.setImageResource(R.drawable.ic_pause_circle_filled_black_48dp);
        tvSongName.setText(mSong.name);
        tvSingerName.setText(mSong.getSingerNames());
        // Song writer label in Unicode or Zawgyi encoding
        tvSongWriter.setText((isUniCodeOn ? "\u1010\u1031\u1038\u101b\u1031\u1038- " : "\u1031\u1010\u1038\u1031\u101b\u1038- ") + mSong.getSongWriter());
        // Free songs show the literal FREE instead of a priced label.
        tvPrice.setText(isFreeSong ? "FREE" : mSong.getPriceWithUnit());

        // The rating section and its divider appear together, and only for a logged-in user.
        if (mUserRepo.isLoggedIn()) {
            divider.setVisibility(View.VISIBLE);
            ratingContainer.setVisibility(View.VISIBLE);
            ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
                if (fromUser) {
                    // Only changes made by the user affect submit. For example, dragging to 3
                    // stars shows it, and dragging to 0 hides it while keeping its space.
                    // Programmatic rating changes leave it as it is.
                    btnSubmit.setVisibility(rating > 0 ? View.VISIBLE : View.INVISIBLE);
                }
            });
        } else {
            divider.setVisibility(View.GONE);
            ratingContainer.setVisibility(View.GONE);
        }

        // Exactly one action set is shown. Owned songs show only the owned link. Unowned paid
        // songs show add-cart or remove-cart according to isInCart. Unowned free songs show only
        // save-offline.
        if (mSong.owned) {
            addCart.setVisibility(View.GONE);
            removeCart.setVisibility(View.GONE);
            saveOffline.setVisibility(View.GONE);
            owned.setVisibility(View.VISIBLE);
        } else {
            owned.setVisibility(View.GONE);
            if (!isFreeSong) {
                addCart.setVisibility(mSong.isInCart() ? View.GONE : View.VISIBLE);
                removeCart.setVisibility(mSong.isInCart() ? View.VISIBLE : View.GONE);
                saveOffline.setVisibility(View.GONE);
            } else {
                saveOffline.setVisibility(View.VISIBLE);
                addCart.setVisibility(View.GONE);
                removeCart.setVisibility(View.GONE);
            }
        }

        timeBar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                // A canceled scrub leaves playback where it is. Otherwise the player jumps to the
                // released position, in milliseconds.
                if (!canceled) {
                    if (mExoPlayer != null) mExoPlayer.seekTo(position);
                }
            }
        });

        // Runs on every view creation. An existing player is reused, but a fresh media source is
        // prepared each time.
        preparePlayer();
        return root;
    }

    @OnClick(R.id.btn_rating_submit)
    void onRatingSubmitClicked() {
        // Fractional stars are truncated, so 3.5 becomes 3.
        int rate = (int) ratingBar.getRating();
        mDetailDelegate.onRateSong(mSong.id, rate);
        // Locks the bar and hides submit until onRatingSuccess or onRatingError arrives.
        showRatingLoading();
    }

    @OnClick(R.id.container_save_offline)
    void onSaveOffline() {
        // Saving offline needs both a logged-in user and an attached context. Otherwise the host
        // shows its snack.
        if (mUserRepo.isLoggedIn() && getContext() != null) {
            // Starts the caching service and also adds the song to the user's library on an io
            // thread. The library call's outcome is only logged.
            getContext().startService(CacheService.newIntent(getContext(), mSong));
            mDataRepository.addToMyLibrary(mUserRepo.getUserId(), mSong.id)
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> Timber.d("add to library completed."), Timber::e);
        } else {
            mDelegate.showSnack();
        }
    }

    @OnClick(R.id.btn_play)
    void onPlayClicked() {
        boolean shouldPlayWhenReady = mExoPlayer.getPlayWhenReady();
        // Toggles play-when-ready. The icon shows play when playback was just turned off and pause
        // when it was turned on.
        mExoPlayer.setPlayWhenReady(!shouldPlayWhenReady);
        btnPlay.setImageResource(shouldPlayWhenReady ? R.drawable.ic_play_circle : R.drawable.ic_pause_circle_filled_black_48dp);
    }

    @OnClick(R.id.container_add_cart)
    void addCartClicked() {
        if (mUserRepo.isLoggedIn()) {
            Timber.d("onAddToCart: id: %s | name: %s", mSong.id, mSong.name);
            long result = mDataRepository.addSongToCart(mSong);
            // A result of -1 is treated as the already-in-cart case. Any other value swaps the add
            // and remove buttons.
            if (result != -1) {
                Toast.makeText(getContext(), "Added to music cart.", Toast.LENGTH_SHORT).show();
                addCart.setVisibility(View.GONE);
                removeCart.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(getContext(), "This album is already in the cart.", Toast.LENGTH_SHORT).show();
            }
        } else {
            mDelegate.showSnack();
        }
    }

    @OnClick(R.id.container_remove_cart)
    void removeCartClicked() {
        if (mUserRepo.isLoggedIn()) {
            Timber.d("onRemoveItem: id: %s | name: %s", mSong.id, mSong.name);
            // Removal is keyed by the song id plus TYPE_SONG. The buttons swap back without
            // checking a result.
            mDataRepository.removeFromCart(mSong.id, CartItem.TYPE_SONG);
            removeCart.setVisibility(View.GONE);
            addCart.setVisibility(View.VISIBLE);
        } else {
            mDelegate.showSnack();
        }
    }

    @OnClick(R.id.container_owned)
    void onOwnedClicked() {
        BaseActivity.start(getContext(), MusicLibraryActivity.class);
        // The dialog is dismissed after the library screen is started, so it does not remain over
        // it.
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so rating events posted while the dialog is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
        // isPending starts true, so the first start plays. Later starts resume only if playback
        // was running at the last stop; progress polling restarts on every start, so the bar
        // follows a later press of play too.
        if (isPending) {
            mExoPlayer.setPlayWhenReady(true);
        }
        // The first progress update comes one second after start.
        timeBar.postDelayed(updateProgressAction, 1000);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Polling stops and the play-when-ready flag is saved before pausing. Pausing first would
        // always save false and block the resume.
        timeBar.removeCallbacks(updateProgressAction);
        isPending = mExoPlayer.getPlayWhenReady();
        mExoPlayer.setPlayWhenReady(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released here rather than in onStop, so it stays prepared across stop and
        // start cycles.
        releasePlayer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRatingSuccess(RatingEvent.Success event) {
        hideRatingLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRatingError(RatingEvent.Error event) {
        hideRatingLoading();
    }

    public void showRatingLoading() {
        pbRatingLoading.setVisibility(View.VISIBLE);
        btnSubmit.setVisibility(View.INVISIBLE);
        // Indicator mode makes the bar read-only while a submission is pending.
        ratingBar.setIsIndicator(true);
    }

    public void hideRatingLoading() {
        pbRatingLoading.setVisibility(View.INVISIBLE);
        btnSubmit.setVisibility(View.VISIBLE);
        // Submit is shown and the bar becomes editable again, whatever the outcome.
        ratingBar.setIsIndicator(false);
    }

    /**
     * A single instance is held so the same Runnable can be both posted to and removed from the
     * time bar's queue.
     */
    private final Runnable updateProgressAction = this::updateProgress;

    private void updateProgress() {
        // Removing queued copies first keeps at most one update pending, even when onStart has
        // posted one too.
        timeBar.removeCallbacks(updateProgressAction);
        if (mExoPlayer != null) {
            // Before the media has loaded, ExoPlayer reports C.TIME_UNSET here, and the value is
            // passed to the bar unchanged.
            long duration = mExoPlayer.getDuration();
            timeBar.setDuration(duration);
            timeBar.setBufferedPosition(mExoPlayer.getBufferedPosition());
            timeBar.setPosition(mExoPlayer.getCurrentPosition());
        }
        // Reposts itself every second until onStop removes it.
        timeBar.postDelayed(updateProgressAction, 1000);
    }

    private void preparePlayer() {
        // One player is created per dialog instance. Later calls only prepare a new source on it.
        if (mExoPlayer == null) {
            mExoPlayer = ExoPlayerFactory.newSimpleInstance(getContext(), new DefaultTrackSelector());
            AudioAttributes attrs = new AudioAttributes.Builder()
                    .setContentType(C.CONTENT_TYPE_MUSIC)
                    .setUsage(C.USAGE_MEDIA)
                    .build();
            // Passing true lets ExoPlayer manage audio focus for this media playback.
            mExoPlayer.setAudioAttributes(attrs, true);
        }

        // JoyMyanmarMusicApp.TAG serves as the user-agent string for the HTTP requests that fetch
        // the demo audio.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(getContext(), JoyMyanmarMusicApp.TAG);
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(mSong.getDemoAudioUrl()));

        mExoPlayer.prepare(mediaSource);
        mExoPlayer.setPlayWhenReady(true);
    }

    private void releasePlayer() {
        // The null check makes a repeated release do nothing. Setting the field to null lets
        // updateProgress and the scrub listener skip their work.
        if (mExoPlayer != null) {
            mExoPlayer.stop();
            mExoPlayer.release();
            mExoPlayer = null;
        }
    }
}
