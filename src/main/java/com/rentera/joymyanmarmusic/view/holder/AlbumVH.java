/*
 * Shows one album row in a RecyclerView list: bind fills the cover art, name, singers and track
 * count and remembers the album, and taps go to an AlbumMenuController. A tap on the row reports
 * the album and its adapter position. The overflow button opens a popup whose two actions hand the
 * same album to the controller.
 */
package com.rentera.joymyanmarmusic.view.holder;

import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.joymyanmarmusic.GlideApp;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.model.Album;
import com.rentera.joymyanmarmusic.delegates.DefaultItemClickController;
import com.rentera.joymyanmarmusic.utils.FontHelper;

public class AlbumVH extends BaseVH<Album> {

    @BindView(R.id.iv_album_art)
    ImageView ivAlbumArt;
    @BindView(R.id.tv_album_name)
    TextView tvAlbumName;
    @BindView(R.id.tv_singer_name)
    TextView tvSingerName;
    @BindView(R.id.tv_track_count)
    TextView tvTrackCount;

    private Album mAlbum;

    private AlbumMenuController mController;

    public AlbumVH(View itemView, AlbumMenuController _controller) {
        super(itemView);
        mController = _controller;
    }

    @Override
    public void bind(Album data) {
        mAlbum = data;
        // Glide first shows a tenth-size thumbnail of the same URL and then the full image, with
        // the large placeholder shown until either one arrives.
        GlideApp.with(itemView.getContext())
                .load(data.getFullAlbumImageUrl())
                .thumbnail(0.1f)
                .placeholder(R.drawable.placeholder_large)
                .into(ivAlbumArt);
        tvAlbumName.setText(data.name);
        tvSingerName.setText(data.getSingerNames());
        // getTrackCount receives true exactly when FontHelper reports that the font in use is not
        // Unicode.
        tvTrackCount.setText(data.getTrackCount(!FontHelper.getInstance(itemView.getContext().getApplicationContext()).isUnicode()));
    }

    @OnClick(R.id.btn_overflow)
    void onOverflowClicked(View view) {
        showPopupMenu(view);
    }

    /**
     * Overrides BaseVH's row-click handler; mAlbum is the album from the latest bind.
     */
    public void onClick(View v) {
        mController.onItemClicked(mAlbum, getAdapterPosition());
    }

    private void showPopupMenu(View view) {
        // inflate menu
        PopupMenu popup = new PopupMenu(itemView.getContext(), view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_album, popup.getMenu());
        // Returning true marks the item as handled; any id other than the two actions falls
        // through to false.
        popup.setOnMenuItemClickListener(menuItem -> {
            switch (menuItem.getItemId()) {
                case R.id.action_add_cart:
                    mController.onAddCart(mAlbum);
                    return true;
                case R.id.action_view:
                    mController.onViewAlbum(mAlbum);
                    return true;
                default:
            }
            return false;
        });
        popup.show();
    }

    public interface AlbumMenuController extends DefaultItemClickController<Album> {
        void onAddCart(Album item);

        void onViewAlbum(Album item);
    }
}
