package com.rentera.joymyanmarmusic.utils;

import org.mmtextview.MMFontUtils;

public class QueryUtils {

    public static String getFormattedQuery(String query, boolean isUnicode){
        // The rows are stored in the chosen font's encoding, so only a query typed in the other
        // encoding is converted; the converters mangle text that is already in the target one.
        if (MMFontConvert.isZawgyi(query) == isUnicode) {
            query = isUnicode ? MMFontUtils.zg2uni(query) : MMFontUtils.uni2zg(query);
        }
        // Surrounding % wildcards let a LIKE match the term anywhere, e.g. "abc" becomes "%abc%".
        return "%" + query + "%";
    }
}
