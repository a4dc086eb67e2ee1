// Stand-in for the daimajia slider's text slide: an image slide with its description below.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;

public class TextSliderView extends BaseSliderView {
    public TextSliderView(Context context) {
        super(context);
    }
}
