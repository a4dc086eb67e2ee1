/*
 * Connects AlbumDetailDialog's seven TextView fields to views in an inflated layout, and can later
 * clear them. The constructor looks up each id in source, failing if a view is absent or is not a
 * TextView. unbind nulls every field and may run only once per binding instance.
 */
package com.rentera.joymyanmarmusic.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.joymyanmarmusic.R;

public class AlbumDetailDialog_ViewBinding implements Unbinder {
  private AlbumDetailDialog target;

  @UiThread
  public AlbumDetailDialog_ViewBinding(AlbumDetailDialog target, View source) {
    // Kept so that unbind reaches the same dialog. When it is null later, the binding has already
    // been cleared.
    this.target = target;

    target.tvAlbumType = Utils.findRequiredViewAsType(source, R.id.tv_album_type_info, "field 'tvAlbumType'", TextView.class);
    target.tvTrackCount = Utils.findRequiredViewAsType(source, R.id.tv_track_count, "field 'tvTrackCount'", TextView.class);
    target.tvBand = Utils.findRequiredViewAsType(source, R.id.tv_band, "field 'tvBand'", TextView.class);
    target.tvRecordingStudio = Utils.findRequiredViewAsType(source, R.id.tv_recording_studio, "field 'tvRecordingStudio'", TextView.class);
    target.tvSongsWriter = Utils.findRequiredViewAsType(source, R.id.tv_songs_writer, "field 'tvSongsWriter'", TextView.class);
    target.tvProduceDate = Utils.findRequiredViewAsType(source, R.id.tv_produce_date, "field 'tvProduceDate'", TextView.class);
    target.tvReleasedDate = Utils.findRequiredViewAsType(source, R.id.tv_released_date, "field 'tvReleasedDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumDetailDialog target = this.target;
    // A second unbind fails here instead of doing nothing, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the dialog's references to the old view tree.
    target.tvAlbumType = null;
    target.tvTrackCount = null;
    target.tvBand = null;
    target.tvRecordingStudio = null;
    target.tvSongsWriter = null;
    target.tvProduceDate = null;
    target.tvReleasedDate = null;
  }
}
