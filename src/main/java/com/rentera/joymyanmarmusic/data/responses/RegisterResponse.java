/*
 * Gson target where "d" holds a single User object rather than an array.
 */
package com.rentera.joymyanmarmusic.data.responses;

import com.google.gson.annotations.SerializedName;
import com.rentera.joymyanmarmusic.data.model.User;

public class RegisterResponse {
    @SerializedName("d")
    public User user;
}
