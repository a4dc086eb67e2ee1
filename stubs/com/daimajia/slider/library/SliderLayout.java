// Stand-in for the daimajia AndroidImageSlider library (the served 1.1.5 needs the pre-AndroidX
// support library): shows one slide at a time and moves on to the next every setDuration ms.
package com.daimajia.slider.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends FrameLayout {

    public enum Transformer {Accordion, ZoomOut}

    public enum PresetIndicators {Center_Bottom}

    private final List<BaseSliderView> mSliders = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mNext = this::moveNextPosition;
    private long mDuration = 4000;
    private int mCurrent;

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty in this stub, so slides change with no transition, whereas the library applies the
     * chosen transformer as the page animation.
     */
    public void setPresetTransformer(Transformer transformer) {
    }

    public void setPresetTransformer(String transformerName) {
        setPresetTransformer(Transformer.valueOf(transformerName));
    }

    /**
     * Ignored here, so no page indicator is shown, unlike the library.
     */
    public void setPresetIndicator(PresetIndicators indicator) {
    }

    public void setCustomAnimation(DescriptionAnimation animation) {
    }

    public void setDuration(long duration) {
        mDuration = duration;
        schedule();
    }

    public void addSlider(BaseSliderView slider) {
        mSliders.add(slider);
        if (mSliders.size() == 1) show(0);
        schedule();
    }

    public void removeAllSliders() {
        mSliders.clear();
        removeAllViews();
        mHandler.removeCallbacks(mNext);
    }

    private void moveNextPosition() {
        if (mSliders.isEmpty()) return;
        show((mCurrent + 1) % mSliders.size());
        schedule();
    }

    private void show(int position) {
        mCurrent = position;
        removeAllViews();
        addView(mSliders.get(position).getView());
    }

    private void schedule() {
        mHandler.removeCallbacks(mNext);
        if (mSliders.size() > 1) mHandler.postDelayed(mNext, mDuration);
    }
}
