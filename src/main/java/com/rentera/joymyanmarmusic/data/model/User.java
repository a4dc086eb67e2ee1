/*
 * Holds a user account as mapped from JSON by Gson. Unlike the other models, the update time is
 * read from the camel-case key "updatedDate", and exist and userType come straight from the
 * response.
 */
package com.rentera.joymyanmarmusic.data.model;

import com.google.gson.annotations.SerializedName;

public class User {
    @SerializedName("id")
    public long id;
    @SerializedName("username")
    public String username;
    @SerializedName("phone")
    public String phone;
    @SerializedName("email")
    public String email;
    @SerializedName("gender")
    public String gender;
    @SerializedName("fullname")
    public String fullName;
    @SerializedName("password")
    public String password;
    @SerializedName("createddate")
    public String createdDate;
    @SerializedName("updatedDate")
    public String updatedDate;
    @SerializedName("exist")
    public boolean exist;
    @SerializedName("usertype")
    public String userType;
}
