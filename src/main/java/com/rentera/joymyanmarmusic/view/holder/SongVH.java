/*
 * Shows one Song in a list row and sends its taps to the SongClickDelegate given to the
 * constructor. bind stores the song and sets title, singers, rating, price and which cart controls
 * are visible. The click handlers then pass that stored song to the delegate, and for cart changes
 * they also pass both cart containers. bind must run before any click, since every handler reads
 * mSong.
 */
package com.rentera.joymyanmarmusic.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.model.Song;
import com.rentera.joymyanmarmusic.delegates.DefaultItemClickController;

public class SongVH extends BaseVH<Song> {

  @BindView(R.id.iv_song_image)
  ImageView ivSongImage;
  @BindView(R.id.tv_song_title)
  TextView tvSongTitle;
  @BindView(R.id.tv_singer_name)
  TextView tvArtist;
  @BindView(R.id.rating)
  RatingBar rating;
  @BindView(R.id.tv_price)
  TextView tvPrice;
  @BindView(R.id.iv_cart)
  ImageView ivCart;
  @BindView(R.id.btn_free)
  TextView tvFree;
  @BindView(R.id.container_remove_cart)
  View containerRemove;
  @BindView(R.id.container_add_cart)
  View containerAddCart;

  @BindView(R.id.container_price)
  View containerPrice;
  @BindView(R.id.container_owned)
  View containerOwned;

  private SongClickDelegate mDelegate;
  private Song mSong;

  public SongVH(View itemView, SongClickDelegate delegate) {
    super(itemView);
    mDelegate = delegate;
  }

  @Override
  public void bind(Song song) {
    mSong = song;
    tvSongTitle.setText(song.name);
    tvArtist.setText(song.getSingerNames());
    rating.setRating(song.getRating());
    tvPrice.setText(song.getPriceWithUnit());

    // check and handle ui
    if (mSong.owned) {
      containerAddCart.setVisibility(View.GONE);
      containerRemove.setVisibility(View.GONE);
      tvFree.setVisibility(View.GONE);
      containerOwned.setVisibility(View.VISIBLE);
    } else {
      containerOwned.setVisibility(View.GONE);

      if (!song.isFree()) {
        containerAddCart.setVisibility(song.isInCart() ? View.GONE : View.VISIBLE);
        containerRemove.setVisibility(song.isInCart() ? View.VISIBLE : View.GONE);
        tvFree.setVisibility(View.GONE);
      } else {
        tvFree.setVisibility(View.VISIBLE);
        containerAddCart.setVisibility(View.GONE);
        containerRemove.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void onClick(View view) {
    // getAdapterPosition gives the row's current place in the adapter, which can differ from the
    // position it was bound at.
    mDelegate.onItemClicked(mSong, getAdapterPosition());
  }

  @OnClick(R.id.container_add_cart)
  void addToCart(View view) {
    // Both cart containers go to the delegate, which lets it switch their visibility for this row
    // directly.
    mDelegate.onAddToCart(mSong, containerAddCart, containerRemove);
  }

  @OnClick(R.id.container_remove_cart)
  void removeFromCart(View view) {
    mDelegate.onRemoveItem(mSong, containerAddCart, containerRemove);
  }

  @OnClick(R.id.container_owned)
  void owned(View view) {
    mDelegate.onOwnedClick();
  }

  public interface SongClickDelegate extends DefaultItemClickController<Song> {
    void onAddToCart(Song song, View container_add_cart, View container_remove);

    void onRemoveItem(Song song, View container_add_cart, View container_remove);

    void onOwnedClick();
  }
}
