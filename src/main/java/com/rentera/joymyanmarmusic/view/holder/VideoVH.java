/*
 * Shows one YouTube result as a thumbnail and a title, and reports taps to the
 * VideoClickController given to the constructor. bind keeps the item so that onClick can pass it
 * on; a tap before bind would pass null.
 */
package com.rentera.joymyanmarmusic.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rentera.joymyanmarmusic.GlideApp;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.responses.YoutubeResponse;

public class VideoVH extends BaseVH<YoutubeResponse.Item> {
  @BindView(R.id.iv_thumbnail)
  ImageView ivThumbnail;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  private VideoClickController mController;
  private YoutubeResponse.Item mItem;

  public VideoVH(View itemView, VideoClickController controller) {
    super(itemView);
    mController = controller;
  }

  @Override
  public void bind(YoutubeResponse.Item item) {
    mItem = item;
    // Uses the medium thumbnail URL, so bind throws if the snippet, its thumbnails or the medium
    // entry is null.
    GlideApp.with(itemView.getContext())
        .load(item.mSnippet.mThumbnails.mMedium.mUrl)
        .placeholder(R.drawable.placeholder_small)
        .into(ivThumbnail);
    tvTitle.setText(item.mSnippet.mTitle);
  }

  @Override
  public void onClick(View view) {
    mController.onVideoClicked(mItem);
  }

  public interface VideoClickController {
    void onVideoClicked(YoutubeResponse.Item item);
  }
}
