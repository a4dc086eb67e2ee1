/*
 * Shows a recommendation card and tints it from its image. bind sets the title and description,
 * then shows the bitmap cached on the Recommend itself, or loads one with Glide and stores it
 * there. Once a bitmap is shown, setColor runs Palette on it and applies the vibrant swatch to the
 * card background and both text colours. mRecommend is shared state for the async callbacks, which
 * check it so that a recycled holder is not painted with another item's image or colours.
 */
package com.rentera.joymyanmarmusic.view.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.palette.graphics.Palette;

import butterknife.BindView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.rentera.joymyanmarmusic.GlideApp;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.model.Recommend;
import com.rentera.joymyanmarmusic.delegates.DefaultItemClickController;

public class RecommendVH extends BaseVH<Recommend> {
    @BindView(R.id.iv_album_photo)
    ImageView ivAlbumPhoto;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.recommend_container)
    CardView recommendContainer;
    private Recommend mRecommend;

    private DefaultItemClickController<Recommend> mController;

    public RecommendVH(View itemView, DefaultItemClickController<Recommend> _controller) {
        super(itemView);
        mController = _controller;
    }

    @Override
    public void bind(Recommend data) {
        mRecommend = data;
        tvTitle.setText(data.title);
        tvDesc.setText(data.desc);

        // The cache lives on the data object, so every bind before the first load finishes starts
        // a Glide request, and later binds of that Recommend reuse the stored bitmap.
        if (data.imageCache == null) {
            GlideApp.with(itemView.getContext())
                    .asBitmap()
                    .load(data.getFullAlbumImageUrl())
                    .placeholder(R.drawable.placeholder_large)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            ivAlbumPhoto.setImageDrawable(placeholder);
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Cached before display so later binds of this item take the else
                            // branch. A holder recycled for another item meanwhile keeps that
                            // item's image.
                            data.imageCache = resource;
                            if (mRecommend != data) return;
                            ivAlbumPhoto.setImageBitmap(resource);
                            setColor(resource);
                        }
                    });
        } else {
            ivAlbumPhoto.setImageBitmap(data.imageCache);
            setColor(data.imageCache);
        }
    }

    @Override
    public void onClick(View v) {
        mController.onItemClicked(mRecommend, getAdapterPosition());
    }

    private void setColor(Bitmap bitmap) {
        // generate computes asynchronously and calls back later, so by then the holder may be
        // showing another item.
        Palette.from(bitmap).generate(palette -> {
            Palette.Swatch vibrant = palette.getVibrantSwatch();

            // Without a vibrant swatch, the card and text colours stay as they were. Colours of
            // an image the holder no longer shows are dropped.
            if (vibrant != null && mRecommend.imageCache == bitmap) {
                recommendContainer.setCardBackgroundColor(vibrant.getRgb());
                tvTitle.setTextColor(vibrant.getTitleTextColor());
                tvDesc.setTextColor(vibrant.getBodyTextColor());
            }
        });
    }
}
