/*
 * Shows music videos in a two-column grid. prepareView asks the repository to load them, then
 * observes the repository's video LiveData and passes each non-null list to the adapter. Tapping a
 * video starts an ACTION_VIEW intent on its full URL, so the system picks the app that plays it.
 */
package com.rentera.joymyanmarmusic.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.adapters.VideoAdapter;

public class VideosFragment extends BaseFragment {

    @BindView(R.id.rv_videos) RecyclerView rvVideos;
    private VideoAdapter mVideoAdapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_videos;
    }

    public static VideosFragment newInstance() {
        return new VideosFragment();
    }

    @Override
    public void prepareView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle("Music Videos");
        setupRecyclerView();
        mDataRepository.loadYoutubeVideo();
        mDataRepository.getYoutubeVideo().observe(this, videoList -> {
            // Null emissions are skipped, so the grid keeps its previous data.
            if (videoList != null) mVideoAdapter.setNewData(videoList);
        });
    }

    private void setupRecyclerView() {
        mVideoAdapter = new VideoAdapter(getContext(), item ->
                startActivity(new Intent(Intent.ACTION_VIEW, item.getFullVideoUrl())));
        rvVideos.setHasFixedSize(true);
        rvVideos.setItemAnimator(new DefaultItemAnimator());
        rvVideos.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvVideos.setAdapter(mVideoAdapter);
    }
}
