/*
 * Shows albums in a RecyclerView through ListAdapter, which diffs each list given to submitList
 * against the current one with DIFF_CB and then binds only the rows that were added, moved or
 * changed. Rows are matched by album id, and a matched row is rebound only when its art, name,
 * singers or track count differ. Every holder gets the one menu controller passed to the
 * constructor.
 */
package com.rentera.joymyanmarmusic.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.model.Album;
import com.rentera.joymyanmarmusic.view.holder.AlbumVH;

import java.util.Objects;

public class AlbumListAdapter extends ListAdapter<Album, AlbumVH> {
    /**
     * Static callback shared by every instance: areItemsTheSame pairs old and new rows, then
     * areContentsTheSame is asked only for those pairs to decide whether a rebind is needed.
     */
    private static final DiffUtil.ItemCallback<Album> DIFF_CB = new DiffUtil.ItemCallback<Album>() {
        @Override
        public boolean areItemsTheSame(@NonNull Album oldItem, @NonNull Album newItem) {
            // A row's identity is its id alone, so an album that is renamed but keeps its id is
            // treated as changed in place, not removed and re-added.
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull Album oldItem, @NonNull Album newItem) {
            // A row is rebound when what it shows changes: art, name, singers or track count.
            return Objects.equals(oldItem.imageUrl, newItem.imageUrl)
                    && Objects.equals(oldItem.name, newItem.name)
                    && Objects.equals(oldItem.getSingerNames(), newItem.getSingerNames())
                    && Objects.equals(oldItem.trackCount, newItem.trackCount);
        }
    };

    /**
     * Given to each AlbumVH when it is created, not when it is bound, so recycled holders keep the
     * same controller.
     */
    private AlbumVH.AlbumMenuController mController;

    public AlbumListAdapter(AlbumVH.AlbumMenuController controller) {
        super(DIFF_CB);
        mController = controller;
    }

    @NonNull
    @Override
    public AlbumVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so item_album's layout params are resolved against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false);
        return new AlbumVH(v, mController);
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumVH holder, int position) {
        holder.bind(getItem(position));
    }
}
