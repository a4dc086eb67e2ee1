/*
 * Shows one singer with name and photo, and reports a row tap to the click controller with the
 * singer from the last bind and its adapter position.
 */
package com.rentera.joymyanmarmusic.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rentera.joymyanmarmusic.GlideApp;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.model.SingerProfile;
import com.rentera.joymyanmarmusic.delegates.DefaultItemClickController;

public class SingerVH extends BaseVH<SingerProfile> {
    @BindView(R.id.iv_singer_photo)
    ImageView ivSingerPhoto;
    @BindView(R.id.tv_singer_name)
    TextView tvSingerName;

    private SingerProfile mSingerProfile;

    private DefaultItemClickController<SingerProfile> mClickController;

    public SingerVH(View itemView, DefaultItemClickController<SingerProfile> _clickController) {
        super(itemView);
        mClickController = _clickController;
    }

    @Override
    public void bind(SingerProfile data) {
        mSingerProfile = data;
        tvSingerName.setText(data.singerName);
        // Glide cancels any earlier request on this view and shows the small placeholder until the
        // photo arrives.
        GlideApp.with(itemView.getContext())
                .load(data.getFullAlbumImageUrl())
                .placeholder(R.drawable.placeholder_small)
                .into(ivSingerPhoto);
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being removed.
        mClickController.onItemClicked(mSingerProfile, getAdapterPosition());
    }
}
