/*
 * Lists recommendations in a vertical RecyclerView and opens SongsActivity for a tapped item.
 * prepareView builds the adapter, asks the repository to load, then observes the recommend list
 * with this fragment as lifecycle owner. Each non-null list it receives is submitted to the
 * adapter.
 */
package com.rentera.joymyanmarmusic.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.activities.SongsActivity;
import com.rentera.joymyanmarmusic.adapters.RecommendListAdapter;

public class RecommendFragment extends BaseFragment {

    @BindView(R.id.rv_recommends)
    RecyclerView rvRecommends;

    private RecommendListAdapter mRecommendListAdapter;

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void prepareView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        getActivity().setTitle("Recommend");
        // The adapter must exist before the observer below, which submits lists to it.
        setupRecyclerView();
        mDataRepository.loadRecommends();
        mDataRepository.getRecommends().observe(this, recommends -> {
            // A null emission is ignored, so the last list stays on screen.
            if (recommends != null) {
                mRecommendListAdapter.submitList(recommends);
            }
        });
    }

    private void setupRecyclerView() {
        mRecommendListAdapter = new RecommendListAdapter((item, position) -> {
            // Passes the tapped item's id to the intent built by SongsActivity.
            startActivity(SongsActivity.newRecommendSongIntent(getContext(), item.id));
        });

        // A fixed size lets the list skip re-measuring itself when its items change.
        rvRecommends.setHasFixedSize(true);
        rvRecommends.setItemAnimator(new DefaultItemAnimator());
        rvRecommends.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecommends.setAdapter(mRecommendListAdapter);
    }
}
