// Stand-in for the daimajia slider's slide: an image with its description, handing a click to
// its listener along with its bundle.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public abstract class BaseSliderView {

    public enum ScaleType {CenterCrop}

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    protected final Context mContext;
    private String mDescription;
    private String mUrl;
    private Bundle mBundle;
    private ScaleType mScaleType;
    private OnSliderClickListener mListener;

    protected BaseSliderView(Context context) {
        mContext = context;
    }

    public BaseSliderView description(String description) {
        mDescription = description;
        return this;
    }

    public BaseSliderView image(String url) {
        mUrl = url;
        return this;
    }

    public BaseSliderView bundle(Bundle bundle) {
        mBundle = bundle;
        return this;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public BaseSliderView setScaleType(ScaleType scaleType) {
        mScaleType = scaleType;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Concrete here and shared by every slide type, whereas the library leaves each slide type to
     * build its own view; only CenterCrop is honoured, and any other scale type, or none, fits the
     * image to the centre.
     */
    public View getView() {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(mContext);
        image.setScaleType(mScaleType == ScaleType.CenterCrop
                ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        Glide.with(mContext).load(mUrl).into(image);
        layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        TextView description = new TextView(mContext);
        description.setText(mDescription);
        layout.addView(description);
        layout.setOnClickListener(v -> {
            if (mListener != null) mListener.onSliderClick(this);
        });
        return layout;
    }
}
