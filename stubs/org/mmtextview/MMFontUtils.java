// Stand-in for org.mmtextview's MMFontUtils (not served here): hands the Unicode and Zawgyi
// conversions on to myanmar-tools.
package org.mmtextview;

import com.google.myanmartools.TransliterateU2Z;
import com.google.myanmartools.TransliterateZ2U;

public class MMFontUtils {
    private static final TransliterateU2Z U2Z = new TransliterateU2Z("Unicode to Zawgyi");
    private static final TransliterateZ2U Z2U = new TransliterateZ2U("Zawgyi to Unicode");

    public static String uni2zg(String text) {
        return text == null ? null : U2Z.convert(text);
    }

    public static String zg2uni(String text) {
        return text == null ? null : Z2U.convert(text);
    }
}
