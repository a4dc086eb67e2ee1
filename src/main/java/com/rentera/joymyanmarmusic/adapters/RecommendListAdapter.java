/*
 * Shows recommendations through ListAdapter, which diffs each submitted list with DIFF_CB. Rows
 * are matched by id, and each holder gets the one click controller from the constructor.
 */
package com.rentera.joymyanmarmusic.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.model.Recommend;
import com.rentera.joymyanmarmusic.delegates.DefaultItemClickController;
import com.rentera.joymyanmarmusic.view.holder.RecommendVH;

public class RecommendListAdapter extends ListAdapter<Recommend, RecommendVH> {

    private static final DiffUtil.ItemCallback<Recommend> DIFF_CB = new DiffUtil.ItemCallback<Recommend>() {
        @Override
        public boolean areItemsTheSame(@NonNull Recommend oldItem, @NonNull Recommend newItem) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull Recommend oldItem, @NonNull Recommend newItem) {
            // Contents count as equal whenever the ids match, so a recommendation that keeps its
            // id is never rebound by a diff, even if its other fields change.
            return oldItem.id == newItem.id;
        }
    };

    /**
     * Passed to every RecommendVH when it is created, not when it is bound.
     */
    private DefaultItemClickController<Recommend> mController;

    public RecommendListAdapter(DefaultItemClickController<Recommend> controller) {
        super(DIFF_CB);
        mController = controller;
    }

    @NonNull
    @Override
    public RecommendVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend, parent, false);
        return new RecommendVH(v, mController);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendVH holder, int position) {
        holder.bind(getItem(position));
    }
}
