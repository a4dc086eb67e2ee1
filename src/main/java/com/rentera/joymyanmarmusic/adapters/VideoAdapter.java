/*
 * Shows YouTube response items from BaseRecyclerAdapter's plain list. Each row's holder gets the
 * shared VideoClickController, so clicks can be handled outside the adapter.
 */
package com.rentera.joymyanmarmusic.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.responses.YoutubeResponse;
import com.rentera.joymyanmarmusic.view.holder.VideoVH;

public class VideoAdapter extends BaseRecyclerAdapter<VideoVH, YoutubeResponse.Item> {
    /**
     * Handed to each VideoVH at creation, so recycled holders keep the same controller.
     */
    private VideoVH.VideoClickController mController;

    public VideoAdapter(Context context, VideoVH.VideoClickController controller) {
        super(context);
        mController = controller;
    }

    @NonNull
    @Override
    public VideoVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.item_video, parent, false);
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new VideoVH(v, mController);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoVH holder, int position) {
        // Binds straight from mData, so rows appear in the order of the list given to the base
        // class.
        holder.bind(mData.get(position));
    }
}
