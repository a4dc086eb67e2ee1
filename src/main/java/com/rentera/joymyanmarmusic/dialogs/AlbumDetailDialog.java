/*
 * Shows a title-less dialog listing an album's details. getInstance puts the Album, as a
 * Serializable, and its writers string into the fragment arguments. onCreateView then inflates the
 * layout, binds the seven text views with ButterKnife, reads both arguments back and fills each
 * view. The track-count text is formatted for Zawgyi or Unicode depending on the app's current
 * font setting.
 */
package com.rentera.joymyanmarmusic.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.model.Album;
import com.rentera.joymyanmarmusic.utils.FontHelper;

public class AlbumDetailDialog extends DialogFragment {

    @BindView(R.id.tv_album_type_info)
    TextView tvAlbumType;
    @BindView(R.id.tv_track_count)
    TextView tvTrackCount;
    @BindView(R.id.tv_band)
    TextView tvBand;
    @BindView(R.id.tv_recording_studio)
    TextView tvRecordingStudio;
    @BindView(R.id.tv_songs_writer)
    TextView tvSongsWriter;
    @BindView(R.id.tv_produce_date)
    TextView tvProduceDate;
    @BindView(R.id.tv_released_date)
    TextView tvReleasedDate;

    public static AlbumDetailDialog getInstance(Album album) {
        AlbumDetailDialog dialog = new AlbumDetailDialog();
        Bundle args = new Bundle();
        args.putSerializable("album", album);
        // The writers string is stored as a separate argument, and onCreateView reads it from here
        // rather than from the deserialized album.
        args.putString("writers", album.writers);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing theme 0 keeps the default dialog theme, so only the title bar is removed.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_album_info, container, false);
        // Binding must come before any tv* field is used. ButterKnife's required lookups fail if
        // any of the seven ids is missing from dialog_album_info.
        ButterKnife.bind(this, root);

        Album album = (Album) getArguments().getSerializable("album");
        String writers = getArguments().getString("writers");
        // Zawgyi is chosen whenever the font helper does not report Unicode, so the flag is the
        // negation of isUnicode().
        boolean showZawgyi = !FontHelper.getInstance(getContext().getApplicationContext()).isUnicode();

        tvAlbumType.setText(album.albumType);
        tvTrackCount.setText(album.getTrackCount(showZawgyi));
        tvBand.setText(album.bands);
        tvRecordingStudio.setText(album.studios);
        tvSongsWriter.setText(writers);
        tvProduceDate.setText(album.getProducedDate());
        tvReleasedDate.setText(album.getReleasedDate());

        return root;
    }
}
