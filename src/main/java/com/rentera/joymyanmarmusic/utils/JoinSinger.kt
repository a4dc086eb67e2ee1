/*
 * Joins singers' names with commas and no spaces; a null or empty list gives an empty string.
 */
package com.rentera.joymyanmarmusic.utils

import com.rentera.joymyanmarmusic.data.model.Singer

class JoinSinger {
    companion object {
        fun join(singers: List<Singer>?): String {
            return singers?.joinToString(separator = ",", transform = {
                it.singer
            }) ?: ""
        }
    }
}
