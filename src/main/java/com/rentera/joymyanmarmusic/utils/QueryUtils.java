package com.rentera.joymyanmarmusic.utils;

public class QueryUtils {

    public static String getFormattedQuery(String query, boolean isUnicode){
        // The rows are stored in the chosen font's encoding, so the query is brought into it.
        // Surrounding % wildcards let a LIKE match the term anywhere, e.g. "abc" becomes "%abc%".
        return "%" + MMFontConvert.toChosenFont(query, isUnicode) + "%";
    }
}
