/*
 * Shows the singer list in one of two modes. Without a query it shows all singers with gender
 * filter check boxes; with a query it shows search results and hides the filters. prepareView sets
 * up the list, asks the data repository to load singers, and then picks a source: the live singer
 * list, a one-off filtered list, or a live search result, all fed to the same adapter. Changing
 * any filter box reruns processFilter. The search menu item is added only in the no-query mode,
 * and only when a search view delegate was set beforehand.
 */
package com.rentera.joymyanmarmusic.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.l4digital.fastscroll.FastScroller;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.activities.AlbumActivity;
import com.rentera.joymyanmarmusic.adapters.SingerListAdapter;
import com.rentera.joymyanmarmusic.components.rvset.SmartRecyclerView;
import com.rentera.joymyanmarmusic.data.model.SingerProfile;
import com.rentera.joymyanmarmusic.delegates.SearchViewDelegate;
import com.rentera.joymyanmarmusic.utils.AppConstants;
import com.rentera.joymyanmarmusic.view.pod.EmptyMusicViewPod;

import java.util.ArrayList;
import java.util.List;

public class SingersFragment extends BaseFragment
    implements CompoundButton.OnCheckedChangeListener {

  /**
   * Bundle key for the optional search query. A null query means browse mode.
   */
  private static final String KEY_QUERY = "query";

  @BindView(R.id.rv_singers) SmartRecyclerView rvSingers;
  @BindView(R.id.fast_scroller) FastScroller fastScroller;
  @BindView(R.id.vp_empty_singers) EmptyMusicViewPod vpEmptySingers;
  @BindView(R.id.cb_male) CheckBox cbMale;
  @BindView(R.id.cb_female) CheckBox cbFemale;
  @BindView(R.id.cb_group) CheckBox cbGroup;
  @BindView(R.id.container_singer_filter) View singerFilter;

  /**
   * Shared by the all-singers list and the search results. processFilter removes it from mSingers
   * to freeze a filtered list.
   */
  private Observer<List<SingerProfile>> mSingerObserver;
  private LiveData<List<SingerProfile>> mSingers;
  private SingerListAdapter mSingerListAdapter;
  private String mQuery;
  private SearchViewDelegate mSearchViewDelegate;

  public static SingersFragment newInstance() {
    return newInstance(null);
  }

  /**
   * The query is stored even when null, and onCreate then reads back null, so the fragment runs in
   * browse mode.
   */
  public static SingersFragment newInstance(String query) {
    SingersFragment singersFragment = new SingersFragment();
    Bundle bundle = new Bundle();
    bundle.putString(KEY_QUERY, query);
    singersFragment.setArguments(bundle);
    return singersFragment;
  }

  @Override public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mQuery = getArguments().getString(KEY_QUERY);
    }
  }

  /**
   * Must be called before the options menu is created, or the search item is not added.
   */
  public void setSearchViewDelegate(SearchViewDelegate searchViewDelegate) {
    mSearchViewDelegate = searchViewDelegate;
  }

  @Override public int getLayout() {
    return R.layout.fragment_singers;
  }

  @Override public void prepareView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    getActivity().setTitle("Singers");

    setupList();

    // mSingerObserver must be assigned before processFilter or searchSingers use it. Moving it later
    // would pass null to observe.
    mDataRepository.loadSingers();
    mSingers = mDataRepository.getSingers();
    mSingerObserver = singers -> {
      if (singers != null) {
        mSingerListAdapter.submitList(singers);
      }
    };

    // Browse mode: the filter row is visible, and the current check box state decides the source.
    if (mQuery == null) {
      singerFilter.setVisibility(View.VISIBLE);
      processFilter();
    } else {
      // Search mode has no filter, so the not-found status is set for the empty view and the live
      // search result drives the list.
      vpEmptySingers.setStatus(R.string.empty_result_not_found);
      singerFilter.setVisibility(View.GONE);
      mDataRepository.searchSingers(mQuery).observe(getViewLifecycleOwner(), mSingerObserver);
    }


    cbMale.setOnCheckedChangeListener(this);
    cbFemale.setOnCheckedChangeListener(this);
    cbGroup.setOnCheckedChangeListener(this);
  }

  @Override public void onDestroy() {
    // Releases the scroller's hold on the list it was attached to in setupList.
    fastScroller.detachRecyclerView();
    super.onDestroy();
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    processFilter();
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // No search item is added in search mode or when no delegate was set.
    if (mQuery == null && mSearchViewDelegate != null) {
      inflater.inflate(R.menu.menu_search, menu);
      MenuItem menuItem = menu.findItem(R.id.action_search);
      mSearchViewDelegate.getSearchView().setMenuItem(menuItem);
    }
    super.onCreateOptionsMenu(menu, inflater);
  }

  /**
   * With no box checked, all singers are observed live. Otherwise the live observer is removed and
   * a one-off filtered list is submitted, so later repository updates do not overwrite the filter.
   * cbGroup maps to Gender.OTHER.
   */
  private void processFilter() {
    if (!cbMale.isChecked() && !cbFemale.isChecked() && !cbGroup.isChecked()) {
      mSingers.observe(getViewLifecycleOwner(), mSingerObserver);
      return;
    }
    // For example, with male and group checked the list is [MALE, OTHER], and only those singers
    // are requested.
    List<String> genders = new ArrayList<>(3);
    if (cbMale.isChecked()) {
      genders.add(AppConstants.Gender.MALE);
    }
    if (cbFemale.isChecked()) {
      genders.add(AppConstants.Gender.FEMALE);
    }
    if (cbGroup.isChecked()) {
      genders.add(AppConstants.Gender.OTHER);
    }
    mSingers.removeObserver(mSingerObserver);
    // This getSingers overload is submitted directly as a plain list, unlike the LiveData returned
    // by the no-argument call.
    mSingerListAdapter.submitList(mDataRepository.getSingers(genders));
  }

  private void setupList() {

    // Tapping a singer opens its album screen. The position is not used.
    mSingerListAdapter = new SingerListAdapter((singerProfile, position) -> startActivity(
        AlbumActivity.getIntent(getContext(), singerProfile)));
    // The empty view's action sends the user to login, and no connection view is shown for it.
    vpEmptySingers.setDelegate(() -> mAuthUtils.goToLogin(getActivity()));
    vpEmptySingers.noNeedConnectionView();
    rvSingers.setEmptyView(vpEmptySingers);
    rvSingers.setHasFixedSize(true);
    rvSingers.setItemAnimator(new DefaultItemAnimator());
    rvSingers.setLayoutManager(new LinearLayoutManager(getContext()));
    rvSingers.setAdapter(mSingerListAdapter);
    // The adapter also serves as the section indexer that supplies the fast scroller's labels.
    fastScroller.setSectionIndexer(mSingerListAdapter);
    fastScroller.attachRecyclerView(rvSingers);
  }
}
