/*
 * Shows singer profiles through ListAdapter and gives the fast scroller a one-character label for
 * each row. Rows are diffed by id only, and each holder gets the click controller from the
 * constructor.
 */
package com.rentera.joymyanmarmusic.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.l4digital.fastscroll.FastScroller;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.model.SingerProfile;
import com.rentera.joymyanmarmusic.delegates.DefaultItemClickController;
import com.rentera.joymyanmarmusic.view.holder.SingerVH;

/**
 * As a FastScroller.SectionIndexer, the adapter is asked for getSectionText while the user drags
 * the scroll handle.
 */
public class SingerListAdapter extends ListAdapter<SingerProfile, SingerVH> implements FastScroller.SectionIndexer {

    private static final DiffUtil.ItemCallback<SingerProfile> DIFF_CB = new DiffUtil.ItemCallback<SingerProfile>() {
        @Override
        public boolean areItemsTheSame(@NonNull SingerProfile oldItem, @NonNull SingerProfile newItem) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull SingerProfile oldItem, @NonNull SingerProfile newItem) {
            // Contents are equal whenever the ids match, so a profile that keeps its id is never
            // rebound by a diff.
            return oldItem.id == newItem.id;
        }
    };

    private DefaultItemClickController<SingerProfile> mClickController;

    public SingerListAdapter(DefaultItemClickController<SingerProfile> clickController) {
        super(DIFF_CB);
        mClickController = clickController;
    }

    @NonNull
    @Override
    public SingerVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_singer, parent, false);
        return new SingerVH(v, mClickController);
    }

    @Override
    public void onBindViewHolder(@NonNull SingerVH holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public String getSectionText(int position) {

        // Reads from the current list, so the position must be within the submitted list's size.
        String name = getItem(position).singerName;
        if (TextUtils.isEmpty(name)) {
            // TextUtils.isEmpty is true for both null and "", so a nameless singer gets an empty
            // label instead of a crash on charAt.
            return "";
        }
        // Takes the first UTF-16 char as it is, with no change of case, e.g. "Rock Band" gives "R"
        // and "rock band" gives "r".
        return String.valueOf(name.charAt(0));
    }
}
