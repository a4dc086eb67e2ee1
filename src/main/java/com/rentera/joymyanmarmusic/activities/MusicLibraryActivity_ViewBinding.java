/*
 * Binds the five @BindView fields of MusicLibraryActivity to views found by id under a source
 * view, and clears them again on unbind. The one-argument constructor searches the activity's
 * window decor view. findRequiredViewAsType throws if a view is missing or of the wrong type,
 * naming the field in its message.
 */
package com.rentera.joymyanmarmusic.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.components.rvset.SmartRecyclerView;
import com.rentera.joymyanmarmusic.view.pod.EmptyMusicViewPod;

public class MusicLibraryActivity_ViewBinding implements Unbinder {
  private MusicLibraryActivity target;

  public MusicLibraryActivity_ViewBinding(MusicLibraryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MusicLibraryActivity_ViewBinding(MusicLibraryActivity target, View source) {
    this.target = target;

    target.rvMusicLibrary = Utils.findRequiredViewAsType(source, R.id.rv_music_library, "field 'rvMusicLibrary'", SmartRecyclerView.class);
    target.vpEmptyLibrary = Utils.findRequiredViewAsType(source, R.id.vp_empty_library, "field 'vpEmptyLibrary'", EmptyMusicViewPod.class);
    target.srMySongs = Utils.findRequiredViewAsType(source, R.id.sr_my_songs, "field 'srMySongs'", SwipeRefreshLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MusicLibraryActivity target = this.target;
    // Unbind may run only once; the target is cleared right after this check, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMusicLibrary = null;
    target.vpEmptyLibrary = null;
    target.srMySongs = null;
    target.searchView = null;
    target.toolbar = null;
  }
}
