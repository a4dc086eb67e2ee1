/*
 * Looks up the album art image and the song name, price, type and status text views in a row view
 * and stores them in a TransactionVH's fields; unbind nulls those fields and the stored target.
 */
package com.rentera.joymyanmarmusic.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.joymyanmarmusic.R;

public class TransactionVH_ViewBinding implements Unbinder {
  private TransactionVH target;

  /**
   * Each lookup throws if its view is missing or of another type, so a layout lacking any of these
   * ids fails here rather than in bind.
   */
  public TransactionVH_ViewBinding(TransactionVH target, View source) {
    this.target = target;

    target.ivAlbumArt = Utils.findRequiredViewAsType(source, R.id.iv_album_art, "field 'ivAlbumArt'", ImageView.class);
    target.tvSongName = Utils.findRequiredViewAsType(source, R.id.tv_song_name, "field 'tvSongName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAlbumArt = null;
    target.tvSongName = null;
    target.tvPrice = null;
    target.tvType = null;
    target.tvStatus = null;
  }
}
