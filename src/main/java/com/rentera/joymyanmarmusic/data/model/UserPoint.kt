/*
 * Gson model of a point record, reading userId from "userid" JSON key.
 */
package com.rentera.joymyanmarmusic.data.model

import com.google.gson.annotations.SerializedName

data class UserPoint(
    var id : Long,
    @SerializedName("userid")
    var userId : Long,
    var point : Long
)
