package com.rentera.joymyanmarmusic.utils;

import org.mmtextview.MMFontUtils;

public class QueryUtils {

    public static String getFormattedQuery(String query, boolean isUnicode){
        StringBuilder stringBuilder = new StringBuilder();
        // Surrounding % wildcards let a LIKE match the term anywhere, e.g. "abc" becomes "%abc%".
        stringBuilder.append("%");
        stringBuilder.append((isUnicode ?  MMFontUtils.zg2uni(query) : query));
        stringBuilder.append("%");
        return stringBuilder.toString();
    }
}
