/*
 * Gson target for a reply whose "d" key holds an array of users.
 */
package com.rentera.joymyanmarmusic.data.responses;

import com.google.gson.annotations.SerializedName;
import com.rentera.joymyanmarmusic.data.model.User;

import java.util.List;

public class LoginResponse {
    @SerializedName("d")
    public List<User> users;
}
