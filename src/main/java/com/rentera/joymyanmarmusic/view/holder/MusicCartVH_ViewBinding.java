/*
 * Wires MusicCartVH to its layout: the constructor fills the seven view fields by id and sends
 * delete-button clicks to onDeleteClicked, and unbind clears those fields and the listener. unbind
 * may run once; calling it again throws IllegalStateException.
 */
package com.rentera.joymyanmarmusic.view.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.joymyanmarmusic.R;

public class MusicCartVH_ViewBinding implements Unbinder {
  private MusicCartVH target;

  private View ibDeleteView;

  public MusicCartVH_ViewBinding(MusicCartVH target, View source) {
    this.target = target;

    target.ivAlbumArt = Utils.findRequiredViewAsType(source, R.id.iv_album_art, "field 'ivAlbumArt'", ImageView.class);
    target.tvSongName = Utils.findRequiredViewAsType(source, R.id.tv_song_name, "field 'tvSongName'", TextView.class);
    target.tvSingerName = Utils.findRequiredViewAsType(source, R.id.tv_singer_name, "field 'tvSingerName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The delete button is both a field and a click target. It is found once as a plain View, then
    // cast for the field and kept as ibDeleteView for unbind.
    View view = Utils.findRequiredView(source, R.id.ib_delete, "field 'ibDelete' and method 'onDeleteClicked'");
    target.ibDelete = Utils.castView(view, R.id.ib_delete, "field 'ibDelete'", ImageButton.class);
    ibDeleteView = view;
    // Debouncing ignores a repeat tap that arrives before the previous one has been processed, so
    // a quick double tap reports one delete.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
    // As with the other lookups, a missing id or a wrong view type throws here, naming the field
    // from the quoted text.
    target.ivCollections = Utils.findRequiredViewAsType(source, R.id.iv_collections, "field 'ivCollections'", ImageView.class);
  }

  @Override
  public void unbind() {
    MusicCartVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAlbumArt = null;
    target.tvSongName = null;
    target.tvSingerName = null;
    target.tvPrice = null;
    target.tvType = null;
    target.ibDelete = null;
    target.ivCollections = null;

    // The listener is detached through ibDeleteView, since target.ibDelete was just nulled.
    ibDeleteView.setOnClickListener(null);
    ibDeleteView = null;
  }
}
