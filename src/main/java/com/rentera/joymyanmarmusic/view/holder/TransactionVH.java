/*
 * Shows one transaction item in a row: its price, its album art loaded by Glide with a small
 * placeholder, its song name and type, and a status label. The status depends only on the item's
 * error text. bind sets both the status text and its color every time, so a reused row carries
 * over no stale state.
 */
package com.rentera.joymyanmarmusic.view.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.rentera.joymyanmarmusic.GlideApp;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.responses.TransactionResponse;

public class TransactionVH extends BaseVH<TransactionResponse.Item> {
  @BindView(R.id.iv_album_art)
  ImageView ivAlbumArt;
  @BindView(R.id.tv_song_name)
  TextView tvSongName;
  @BindView(R.id.tv_type)
  TextView tvType;
  @BindView(R.id.tv_price)
  TextView tvPrice;
  @BindView(R.id.tv_status)
  TextView tvStatus;

  public TransactionVH(View itemView) {
    super(itemView);
  }

  @Override
  public void bind(TransactionResponse.Item transaction) {
    tvPrice.setText(transaction.getPriceWithUnit());
    GlideApp.with(itemView.getContext())
        .load(transaction.getFullAlbumImageUrl())
        .placeholder(R.drawable.placeholder_small)
        .into(ivAlbumArt);
    tvSongName.setText(transaction.name);
    tvType.setText(transaction.type);
    // An error that is null or empty counts as Success in green; any other text shows Failed in
    // red.
    if (TextUtils.isEmpty(transaction.error)) {
      tvStatus.setText("Success");
      tvStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorGreen));
    } else {
      tvStatus.setText("Failed");
      tvStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorRed));
    }
  }
}
