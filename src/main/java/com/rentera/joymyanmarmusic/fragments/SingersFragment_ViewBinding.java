/*
 * Looks up each view SingersFragment needs inside the given root view and assigns it to the
 * fragment's fields, throwing if a required id is missing or has the wrong type. No click
 * listeners are set here; the fragment wires its check boxes itself in prepareView. unbind nulls
 * the fields and the target and throws on a second call.
 */
package com.rentera.joymyanmarmusic.fragments;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.l4digital.fastscroll.FastScroller;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.components.rvset.SmartRecyclerView;
import com.rentera.joymyanmarmusic.view.pod.EmptyMusicViewPod;

public class SingersFragment_ViewBinding implements Unbinder {
  private SingersFragment target;

  public SingersFragment_ViewBinding(SingersFragment target, View source) {
    this.target = target;

    target.rvSingers = Utils.findRequiredViewAsType(source, R.id.rv_singers, "field 'rvSingers'",
        SmartRecyclerView.class);
    target.fastScroller = Utils.findRequiredViewAsType(source, R.id.fast_scroller, "field 'fastScroller'",
        FastScroller.class);
    target.vpEmptySingers = Utils.findRequiredViewAsType(source, R.id.vp_empty_singers, "field 'vpEmptySingers'",
        EmptyMusicViewPod.class);
    target.cbMale = Utils.findRequiredViewAsType(source, R.id.cb_male, "field 'cbMale'", CheckBox.class);
    target.cbFemale = Utils.findRequiredViewAsType(source, R.id.cb_female, "field 'cbFemale'", CheckBox.class);
    target.cbGroup = Utils.findRequiredViewAsType(source, R.id.cb_group, "field 'cbGroup'", CheckBox.class);
    // The filter container only needs to be a View, so no cast type is given.
    target.singerFilter = Utils.findRequiredView(source, R.id.container_singer_filter,
        "field 'singerFilter'");
  }

  @Override
  public void unbind() {
    SingersFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so a repeated unbind fails at the null check.
    this.target = null;

    target.rvSingers = null;
    target.fastScroller = null;
    target.vpEmptySingers = null;
    target.cbMale = null;
    target.cbFemale = null;
    target.cbGroup = null;
    target.singerFilter = null;
  }
}
