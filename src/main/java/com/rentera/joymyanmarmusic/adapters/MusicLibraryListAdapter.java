/*
 * Shows songs through ListAdapter, which diffs each submitted list with DIFF_CB, and can highlight
 * the song that is playing. Highlighting happens only when the adapter was built with
 * currentPlayingList true and a song's id equals mCurrentPlayingId. setCurrentPlayingId bypasses
 * the diff and rebinds all rows, because a change of playing song leaves DIFF_CB's compared fields
 * untouched and would not otherwise trigger a rebind.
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
import com.rentera.joymyanmarmusic.view.holder.MusicLibraryVH;

import java.util.Objects;

public class MusicLibraryListAdapter extends ListAdapter<Song, MusicLibraryVH> {
    private static final DiffUtil.ItemCallback<Song> DIFF_CB = new DiffUtil.ItemCallback<Song>() {
        @Override
        public boolean areItemsTheSame(@NonNull Song oldItem, @NonNull Song newItem) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull Song oldItem, @NonNull Song newItem) {
            // A row is rebound when price, rating, ownership or cart id change; a song outside
            // the cart has a null cart id.
            return oldItem.price == newItem.price
                    && oldItem.rating == newItem.rating
                    && oldItem.owned == newItem.owned
                    && Objects.equals(oldItem.inCartId, newItem.inCartId);
        }
    };
    /**
     * Handed to every holder when it is created.
     */
    private MusicLibraryVH.Delegate mDelegate;

    /**
     * -1 until setCurrentPlayingId is called, so nothing is highlighted at first unless a song has
     * id -1.
     */
    private long mCurrentPlayingId = -1;
    /**
     * Fixed at construction; when false, no row is ever highlighted whatever id is set.
     */
    private boolean isCurrentPlayingList;

    public MusicLibraryListAdapter(boolean currentPlayingList, MusicLibraryVH.Delegate delegate) {
        super(DIFF_CB);
        mDelegate = delegate;
        isCurrentPlayingList = currentPlayingList;
    }

    public void setCurrentPlayingId(long id) {
        mCurrentPlayingId = id;
        // Needed because the diff compares only price, rating, ownership and cart id, none of
        // which change when a different song starts playing.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MusicLibraryVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_song, parent, false);
        return new MusicLibraryVH(v, mDelegate);
    }

    @Override
    public void onBindViewHolder(@NonNull MusicLibraryVH holder, int position) {
        Song song = getItem(position);
        holder.bind(song);
        // With the flag true and id 42 playing, only the song with id 42 is highlighted; with the
        // flag false, the result is false for every row.
        boolean highlight = isCurrentPlayingList && song.id == mCurrentPlayingId;
        holder.setHighlight(highlight);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MusicLibraryVH holder) {
        // Clears the holder's animation once the row leaves the window, so a reused view does not
        // carry a running animation onto another song.
        holder.clearAnimation();
    }
}
