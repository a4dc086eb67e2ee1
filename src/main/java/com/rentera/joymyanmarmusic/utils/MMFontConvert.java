package com.rentera.joymyanmarmusic.utils;

import com.google.myanmartools.ZawgyiDetector;

import org.mmtextview.MMFontUtils;

public class MMFontConvert {
    private static final ZawgyiDetector DETECTOR = new ZawgyiDetector();

    /**
     * True when the text is more likely Zawgyi than Unicode.
     */
    public static boolean isZawgyi(String text) {
        return text != null && DETECTOR.getZawgyiProbability(text) > 0.95;
    }

    /**
     * Brings text into the chosen font's encoding. Only text in the other encoding is converted;
     * the converters mangle text that is already in the target one.
     */
    public static String toChosenFont(String text, boolean isUnicode) {
        if (isZawgyi(text) != isUnicode) return text;
        return isUnicode ? MMFontUtils.zg2uni(text) : MMFontUtils.uni2zg(text);
    }
}
