/*
 * Holds one mutable song id, with data-class equality and copy.
 */
package com.rentera.joymyanmarmusic.data.local.entities

data class UserSong(
    var songId : Long
)
