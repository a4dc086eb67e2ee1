/*
 * Binds the fragment's RecyclerView by id on construction and clears it on unbind, which throws if
 * called a second time.
 */
package com.rentera.joymyanmarmusic.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.joymyanmarmusic.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  @UiThread
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    // Throws if rv_recommends is missing or is not a RecyclerView.
    target.rvRecommends = Utils.findRequiredViewAsType(source, R.id.rv_recommends, "field 'rvRecommends'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommends = null;
  }
}
