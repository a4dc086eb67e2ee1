/*
 * Binds NowPlayingActivity's view fields to the views with matching ids inside a source view, and
 * wires the back button to onBackClicked through a debouncing listener. unbind reverses this: it
 * nulls every bound field, detaches the click listener and drops the target, so a second unbind
 * throws.
 */
package com.rentera.joymyanmarmusic.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.components.rvset.SmartRecyclerView;
import com.rentera.joymyanmarmusic.view.pod.EmptyMusicViewPod;

public class NowPlayingActivity_ViewBinding implements Unbinder {
  private NowPlayingActivity target;

  private View view2131296573;

  /**
   * With no source given, the activity window's decor view is searched, so the content view must
   * already be set.
   */
  public NowPlayingActivity_ViewBinding(NowPlayingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NowPlayingActivity_ViewBinding(final NowPlayingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.rvNowPlaying = Utils.findRequiredViewAsType(source, R.id.rv_now_playing, "field 'rvNowPlaying'", SmartRecyclerView.class);
    target.vpEmptyLibrary = Utils.findRequiredViewAsType(source, R.id.vp_empty_library, "field 'vpEmptyLibrary'", EmptyMusicViewPod.class);
    target.exoPlayerView = Utils.findRequiredViewAsType(source, R.id.exo_player, "field 'exoPlayerView'", PlayerView.class);
    target.tvSongTitle = Utils.findRequiredViewAsType(source, R.id.tv_song_title, "field 'tvSongTitle'", TextView.class);
    target.tvAlbumName = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'tvAlbumName'", TextView.class);
    target.ivAlbumArt = Utils.findRequiredViewAsType(source, R.id.iv_album_art, "field 'ivAlbumArt'", ImageView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onBackClicked'");
    // Kept so unbind can remove the listener from this same view.
    view2131296573 = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a rapid
    // double tap calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NowPlayingActivity target = this.target;
    // The target is cleared first, so any later unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNowPlaying = null;
    target.vpEmptyLibrary = null;
    target.exoPlayerView = null;
    target.tvSongTitle = null;
    target.tvAlbumName = null;
    target.ivAlbumArt = null;
    target.pbLoading = null;

    view2131296573.setOnClickListener(null);
    view2131296573 = null;
  }
}
