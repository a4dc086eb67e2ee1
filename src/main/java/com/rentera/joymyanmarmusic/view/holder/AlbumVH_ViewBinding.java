/*
 * Wires AlbumVH to its layout: the constructor looks up the four views by id into the holder's
 * fields and routes overflow-button clicks to onOverflowClicked, and unbind undoes all of it.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.rentera.joymyanmarmusic.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.joymyanmarmusic.R;

public class AlbumVH_ViewBinding implements Unbinder {
  private AlbumVH target;

  private View btnOverflow;

  public AlbumVH_ViewBinding(AlbumVH target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.ivAlbumArt = Utils.findRequiredViewAsType(source, R.id.iv_album_art, "field 'ivAlbumArt'", ImageView.class);
    target.tvAlbumName = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'tvAlbumName'", TextView.class);
    target.tvSingerName = Utils.findRequiredViewAsType(source, R.id.tv_singer_name, "field 'tvSingerName'", TextView.class);
    target.tvTrackCount = Utils.findRequiredViewAsType(source, R.id.tv_track_count, "field 'tvTrackCount'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_overflow, "method 'onOverflowClicked'");
    btnOverflow = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one has been
    // processed, so a quick double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverflowClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlbumVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAlbumArt = null;
    target.tvAlbumName = null;
    target.tvSingerName = null;
    target.tvTrackCount = null;

    // The overflow button has no field in AlbumVH, so this class keeps its own reference to detach
    // the listener here.
    btnOverflow.setOnClickListener(null);
    btnOverflow = null;
  }
}
