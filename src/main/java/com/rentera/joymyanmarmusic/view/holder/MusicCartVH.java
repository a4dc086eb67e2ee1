/*
 * Shows one cart entry, either a song or an album, with its art, name, price and singers, and
 * sends delete-button taps with the entry and its adapter position to a CartItemClickDelegate. Row
 * taps outside the button go to BaseVH's empty onClick, because this class does not override it.
 */
package com.rentera.joymyanmarmusic.view.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.joymyanmarmusic.GlideApp;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.local.entities.CartItem;
import com.rentera.joymyanmarmusic.delegates.DefaultItemClickController;

public class MusicCartVH extends BaseVH<CartItem> {
    @BindView(R.id.iv_album_art)
    ImageView ivAlbumArt;
    @BindView(R.id.tv_song_name)
    TextView tvSongName;
    @BindView(R.id.tv_singer_name)
    TextView tvSingerName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ib_delete)
    ImageButton ibDelete;
    @BindView(R.id.iv_collections)
    ImageView ivCollections;

    private CartItemClickDelegate mDelegate;

    private CartItem mItem;


    public MusicCartVH(View itemView, CartItemClickDelegate _delegate) {
        super(itemView);
        mDelegate = _delegate;
    }

    @Override
    public void bind(CartItem data) {
        // mItem is what the delete button reports, so it must be set on every bind before the
        // holder is reused.
        mItem = data;
        GlideApp.with(itemView.getContext())
                .load(data.getFullAlbumImageUrl())
                .placeholder(R.drawable.placeholder_small)
                .into(ivAlbumArt);

        tvSongName.setText(data.name);
        tvPrice.setText(data.getPriceWithUnit());
        tvSingerName.setText(data.singerNames);

        // A song entry shows "Song"; anything else is an album.
        if (data.itemType == CartItem.TYPE_SONG) {
            tvType.setText("Song");
            // Both branches set the collections icon because a recycled holder keeps the previous
            // item's visibility; it is hidden for songs and shown for albums.
            ivCollections.setVisibility(View.GONE);
        } else {
            tvType.setText("Album");
            ivCollections.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ib_delete)
    void onDeleteClicked() {
        // getAdapterPosition may be RecyclerView.NO_POSITION (-1) if the row is being removed.
        mDelegate.onDeleteClicked(mItem, getAdapterPosition());
    }

    public interface CartItemClickDelegate extends DefaultItemClickController<CartItem> {
        void onDeleteClicked(CartItem item, int pos);
    }
}
