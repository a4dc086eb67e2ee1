/*
 * Shows songs through ListAdapter, which diffs each submitted list with DIFF_CB. Each holder sends
 * its clicks to the delegate given to the constructor.
 */
package com.rentera.joymyanmarmusic.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.model.Song;
import com.rentera.joymyanmarmusic.view.holder.SongVH;

public class SongsListAdapter extends ListAdapter<Song, SongVH> {
    private static final DiffUtil.ItemCallback<Song> DIFF_CB = new DiffUtil.ItemCallback<Song>() {
        @Override
        public boolean areItemsTheSame(@NonNull Song oldItem, @NonNull Song newItem) {
            // A song's row identity is its id, so the same id in a new list updates the row in
            // place.
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull Song oldItem, @NonNull Song newItem) {
            // Price, rating and ownership are compared field by field; any difference among them
            // rebinds the row.
            return oldItem.price == newItem.price
                    && oldItem.rating == newItem.rating
                    && oldItem.owned == newItem.owned
                    && oldItem.inCartId != null && oldItem.inCartId.equals(newItem.inCartId);
        }
    };

    /**
     * Passed to every SongVH when it is created.
     */
    private SongVH.SongClickDelegate mDelegate;

    public SongsListAdapter(SongVH.SongClickDelegate delegate) {
        super(DIFF_CB);
        mDelegate = delegate;
    }

    @NonNull
    @Override
    public SongVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song, parent, false);
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new SongVH(v, mDelegate);
    }

    @Override
    public void onBindViewHolder(@NonNull SongVH holder, int position) {
        holder.bind(getItem(position));
    }
}
