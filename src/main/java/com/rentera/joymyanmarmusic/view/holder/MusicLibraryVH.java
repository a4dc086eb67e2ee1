/*
 * Shows one song in the library list and tracks its download state. bind fills the art, name and
 * short info, then picks one of three states from the song and from CacheService's shared list of
 * downloading ids. A song with a uri shows the offline label. One in that list shows the syncing
 * label with a non-clickable sync icon. Any other song shows a clickable download icon that sends
 * the song to the Delegate. Tapping the row reports the song and its position, highlights the row
 * and starts the art spinning.
 */
package com.rentera.joymyanmarmusic.view.holder;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.joymyanmarmusic.GlideApp;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.model.Song;
import com.rentera.joymyanmarmusic.delegates.DefaultItemClickController;
import com.rentera.joymyanmarmusic.services.CacheService;

import de.hdodenhof.circleimageview.CircleImageView;

public class MusicLibraryVH extends BaseVH<Song> {

    @BindView(R.id.iv_album_art)
    CircleImageView ivAlbumArt;
    @BindView(R.id.tv_song_name)
    TextView tvSongName;
    @BindView(R.id.tv_short_info)
    TextView tvShortInfo;
    @BindView(R.id.ib_sync)
    ImageButton ibSync;
    @BindView(R.id.tv_syncing)
    View tvSyncing;
    @BindView(R.id.tv_offline)
    TextView tvOffline;

    private Song mSong;

    private Delegate mDelegate;

    public MusicLibraryVH(View itemView, Delegate _delegate) {
        super(itemView);
        mDelegate = _delegate;
    }

    @Override
    public void bind(Song data) {
        mSong = data;
        GlideApp.with(itemView.getContext())
                .load(data.getFullAlbumImageUrl())
                .placeholder(R.drawable.placeholder_small)
                .into(ivAlbumArt);

        tvSongName.setText(data.name);
        tvShortInfo.setText(data.getShortInfo());
        // A non-null uri selects the offline state; INVISIBLE rather than GONE keeps the button's
        // space, so the row layout does not shift.
        if(data.uri != null) {
            ibSync.setVisibility(View.INVISIBLE);
            tvSyncing.setVisibility(View.GONE);
            tvOffline.setVisibility(View.VISIBLE);
        } else {
            tvOffline.setVisibility(View.INVISIBLE);
            ibSync.setVisibility(View.VISIBLE);
            // The id list is read only at bind time, so a row changes state only when it is bound
            // again after a download starts or ends.
            if(CacheService.DOWNLOADING_SONG_ID_LIST.contains(data.id)) {
                hideDownload();
            } else {
                showDownload();
            }
        }
    }

    @OnClick(R.id.ib_sync)
    void onDownloadClicked() {
        mDelegate.onDownloadItem(mSong);
    }

    @Override
    public void onClick(View v) {
        mDelegate.onItemClicked(mSong, getAdapterPosition());

        setHighlight(true);
    }

    private void showDownload() {
        ibSync.setClickable(true);
        ibSync.setImageResource(R.drawable.ic_cloud_download_white_24dp);
        tvSyncing.setVisibility(View.GONE);
    }

    private void hideDownload() {
        ibSync.setClickable(false);
        ibSync.setImageResource(R.drawable.ic_sync_white_24dp);
        tvSyncing.setVisibility(View.VISIBLE);
    }

    /**
     * Passing false resets only the background; the rotation stops only through clearAnimation.
     */
    public void setHighlight(boolean isSelected) {
        itemView.setBackgroundColor(isSelected ? ContextCompat.getColor(itemView.getContext(),
                R.color.blackTransparent) : Color.TRANSPARENT);
        if (isSelected) {
            startAnimation();
        }
    }

    /**
     * Created on the first startAnimation call and reused after that, repeating without end.
     */
    private Animation rotation;

    private void createAnimation() {
        rotation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.rotate);
        rotation.setRepeatCount(Animation.INFINITE);
    }

    public void startAnimation() {
        if (rotation == null) {
            createAnimation();
        }

        ivAlbumArt.startAnimation(rotation);
    }

    public void clearAnimation() {
        ivAlbumArt.clearAnimation();
    }

    public interface Delegate extends DefaultItemClickController<Song> {
        void onDownloadItem(Song item);
    }
}
