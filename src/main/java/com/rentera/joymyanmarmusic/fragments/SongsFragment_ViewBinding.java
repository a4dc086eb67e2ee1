/*
 * Binds SongsFragment's three view fields to the views with matching ids under a given root view,
 * and clears them again in unbind. findRequiredViewAsType fails when an id is missing or has the
 * wrong type, naming the field in its message. unbind works once; a second call throws because
 * target is already null.
 */
package com.rentera.joymyanmarmusic.fragments;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.components.rvset.SmartRecyclerView;
import com.rentera.joymyanmarmusic.view.pod.EmptyMusicViewPod;

public class SongsFragment_ViewBinding implements Unbinder {
  private SongsFragment target;

  public SongsFragment_ViewBinding(SongsFragment target, View source) {
    this.target = target;

    target.rvSongs = Utils.findRequiredViewAsType(source, R.id.rv_songs, "field 'rvSongs'", SmartRecyclerView.class);
    target.vpEmptySongs = Utils.findRequiredViewAsType(source, R.id.vp_empty_songs, "field 'vpEmptySongs'", EmptyMusicViewPod.class);
    target.srSongs = Utils.findRequiredViewAsType(source, R.id.sr_songs, "field 'srSongs'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SongsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSongs = null;
    target.vpEmptySongs = null;
    target.srSongs = null;
  }
}
