/*
 * Connects AlbumsFragment's view fields to a root view and clears them again. The constructor
 * looks up each id in the source view and assigns it to the matching package-private field,
 * checking the type for every field narrower than View. A required lookup throws if the id is
 * missing or of the wrong type, naming the field in the message. unbind nulls every field and may
 * run once; a second call throws IllegalStateException because target was already set to null.
 */
package com.rentera.joymyanmarmusic.fragments;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.components.rvset.SmartRecyclerView;
import com.rentera.joymyanmarmusic.view.pod.EmptyMusicViewPod;

public class AlbumsFragment_ViewBinding implements Unbinder {
  private AlbumsFragment target;

  public AlbumsFragment_ViewBinding(AlbumsFragment target, View source) {
    this.target = target;

    target.rvAlbums = Utils.findRequiredViewAsType(source, R.id.rv_albums, "field 'rvAlbums'", SmartRecyclerView.class);
    target.vpEmptyAlbums = Utils.findRequiredViewAsType(source, R.id.vp_empty_albums, "field 'vpEmptyAlbums'", EmptyMusicViewPod.class);
    target.cbMale = Utils.findRequiredViewAsType(source, R.id.cb_male, "field 'cbMale'", CheckBox.class);
    target.cbFemale = Utils.findRequiredViewAsType(source, R.id.cb_female, "field 'cbFemale'", CheckBox.class);
    target.cbGroup = Utils.findRequiredViewAsType(source, R.id.cb_group, "field 'cbGroup'", CheckBox.class);
    target.albumFilter = Utils.findRequiredView(source, R.id.container_album_filter, "field 'albumFilter'");
  }

  @Override
  public void unbind() {
    AlbumsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.rvAlbums = null;
    target.vpEmptyAlbums = null;
    target.cbMale = null;
    target.cbFemale = null;
    target.cbGroup = null;
    target.albumFilter = null;
  }
}
