package com.rentera.joymyanmarmusic.utils;

import com.google.myanmartools.ZawgyiDetector;

public class MMFontConvert {
    private static final ZawgyiDetector DETECTOR = new ZawgyiDetector();

    /**
     * True when the text is more likely Zawgyi than Unicode.
     */
    public static boolean isZawgyi(String text) {
        return text != null && DETECTOR.getZawgyiProbability(text) > 0.95;
    }
}
