/*
 * Shows one news item with its photo, title and timestamp, and reports a row tap to the click
 * controller with the item from the last bind and its adapter position.
 */
package com.rentera.joymyanmarmusic.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rentera.joymyanmarmusic.GlideApp;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.model.News;
import com.rentera.joymyanmarmusic.delegates.DefaultItemClickController;

public class NewsVH extends BaseVH<News> {

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_timestamp)
    TextView tvTimestamp;
    private News mNews;

    private DefaultItemClickController<News> mClickController;

    public NewsVH(View itemView, DefaultItemClickController<News> _clickController) {
        super(itemView);
        mClickController = _clickController;
    }

    @Override
    public void bind(News data) {
        // mNews must be set on each bind, or a recycled holder would report the previous item.
        mNews = data;
        GlideApp.with(itemView.getContext())
                .load(data.getFullAlbumImageUrl())
                .placeholder(R.drawable.placeholder_small)
                .into(ivPhoto);
        tvTitle.setText(data.title);
        tvTimestamp.setText(data.getTimestamp());
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being removed.
        mClickController.onItemClicked(mNews, getAdapterPosition());
    }
}
