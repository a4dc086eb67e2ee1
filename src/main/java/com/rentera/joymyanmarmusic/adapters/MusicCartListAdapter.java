/*
 * Shows the cart's items through ListAdapter, which diffs each submitted list with DIFF_CB and
 * rebinds only the rows that changed. Each holder receives the click delegate from the constructor
 * and reports clicks to it.
 */
package com.rentera.joymyanmarmusic.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.local.entities.CartItem;
import com.rentera.joymyanmarmusic.view.holder.MusicCartVH;

public class MusicCartListAdapter extends ListAdapter<CartItem, MusicCartVH> {
    private static final DiffUtil.ItemCallback<CartItem> DIFF_CB = new DiffUtil.ItemCallback<CartItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull CartItem oldItem, @NonNull CartItem newItem) {
            // Cart rows are matched by mId, so the same song added twice under different ids gives
            // two separate rows.
            return oldItem.mId == newItem.mId;
        }

        @Override
        public boolean areContentsTheSame(@NonNull CartItem oldItem, @NonNull CartItem newItem) {
            // A matched row is rebound only when price, songId or itemType differ; changes to any
            // other field leave the row as it is.
            return oldItem.price == newItem.price
                    && oldItem.songId == newItem.songId
                    && oldItem.itemType == newItem.itemType;
        }
    };

    private MusicCartVH.CartItemClickDelegate mDelegate;

    public MusicCartListAdapter(MusicCartVH.CartItemClickDelegate delegate) {
        super(DIFF_CB);
        mDelegate = delegate;
    }

    @NonNull
    @Override
    public MusicCartVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart, parent, false);
        return new MusicCartVH(v, mDelegate);
    }

    @Override
    public void onBindViewHolder(@NonNull MusicCartVH holder, int position) {
        holder.bind(getItem(position));
    }
}
