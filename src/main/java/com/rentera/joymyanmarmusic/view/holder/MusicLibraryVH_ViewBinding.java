/*
 * Wires MusicLibraryVH to its layout: the constructor fills the six view fields by id and sends
 * sync-button clicks to onDownloadClicked, and unbind clears them and the listener. A second
 * unbind throws IllegalStateException.
 */
package com.rentera.joymyanmarmusic.view.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.joymyanmarmusic.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MusicLibraryVH_ViewBinding implements Unbinder {
  private MusicLibraryVH target;

  private View ibSyncView;

  public MusicLibraryVH_ViewBinding(MusicLibraryVH target, View source) {
    this.target = target;

    // ivAlbumArt must be a CircleImageView in the layout; a missing id or any other type throws,
    // naming the field from the quoted text.
    target.ivAlbumArt = Utils.findRequiredViewAsType(source, R.id.iv_album_art, "field 'ivAlbumArt'", CircleImageView.class);
    target.tvSongName = Utils.findRequiredViewAsType(source, R.id.tv_song_name, "field 'tvSongName'", TextView.class);
    target.tvShortInfo = Utils.findRequiredViewAsType(source, R.id.tv_short_info, "field 'tvShortInfo'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ib_sync, "field 'ibSync' and method 'onDownloadClicked'");
    target.ibSync = Utils.castView(view, R.id.ib_sync, "field 'ibSync'", ImageButton.class);
    ibSyncView = view;
    // MusicLibraryVH toggles clickable on this button instead of removing the listener; debouncing
    // also drops a repeat tap that arrives before the previous one has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadClicked();
      }
    });
    // tvSyncing is typed as a plain View, so no cast is needed.
    target.tvSyncing = Utils.findRequiredView(source, R.id.tv_syncing, "field 'tvSyncing'");
    target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'tvOffline'", TextView.class);
  }

  @Override
  public void unbind() {
    MusicLibraryVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAlbumArt = null;
    target.tvSongName = null;
    target.tvShortInfo = null;
    target.ibSync = null;
    target.tvSyncing = null;
    target.tvOffline = null;

    ibSyncView.setOnClickListener(null);
    ibSyncView = null;
  }
}
