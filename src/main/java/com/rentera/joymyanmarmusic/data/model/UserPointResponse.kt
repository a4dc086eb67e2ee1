/*
 * Wraps UserPoint records from the "userpoint" key; constructed empty by default.
 */
package com.rentera.joymyanmarmusic.data.model

import com.google.gson.annotations.SerializedName

data class UserPointResponse(
    @SerializedName("userpoint")
    var data: @JvmSuppressWildcards List<UserPoint> = listOf()
)
