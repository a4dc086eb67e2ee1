/*
 * Shows songs from a plain list and highlights the one whose id equals mCurrentPlayingId.
 * setCurrentPlayingId stores the new id and rebinds every row, so onBindViewHolder turns off the
 * old highlight and turns on the new one in the same pass.
 */
package com.rentera.joymyanmarmusic.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.model.Song;
import com.rentera.joymyanmarmusic.view.holder.MusicLibraryVH;

public class MusicLibraryAdapter extends BaseRecyclerAdapter<MusicLibraryVH, Song> {
    private MusicLibraryVH.Delegate mDelegate;
    /**
     * -1 means nothing is playing yet; it highlights nothing unless a song has id -1.
     */
    private long mCurrentPlayingId = -1;

    public MusicLibraryAdapter(Context context, boolean isCurrentPlayingList, MusicLibraryVH.Delegate delegate) {
        super(context);
        mDelegate = delegate;
    }

    public void setCurrentPlayingId(long id) {
        mCurrentPlayingId = id;
        // A full refresh is needed because the position of the previously highlighted row is not
        // kept.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MusicLibraryVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.item_my_song, parent, false);
        return new MusicLibraryVH(v, mDelegate);
    }

    @Override
    public void onBindViewHolder(@NonNull MusicLibraryVH holder, int position) {
        Song song = mData.get(position);
        holder.bind(song);
        // Set on every bind, so a recycled holder never keeps a highlight from a song it showed
        // before.
        boolean highlight = song.id == mCurrentPlayingId;
        holder.setHighlight(highlight);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MusicLibraryVH holder) {
        // Asks the holder to clear its animation once the row leaves the screen, before the view
        // can be reused for another song.
        holder.clearAnimation();
    }
}
