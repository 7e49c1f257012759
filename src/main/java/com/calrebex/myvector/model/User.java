/*
 * Gson data model for a user record. Every field is private and, in this class, read only by
 * toString.
 */
package com.calrebex.myvector.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class User {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("nicename")
    @Expose
    private String nicename;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("registered")
    @Expose
    private String registered;
    @SerializedName("displayname")
    @Expose
    private String displayName;
    @SerializedName("firstname")
    @Expose
    private String firstName;
    @SerializedName("lastname")
    @Expose
    private String lastName;
    @SerializedName("nickname")
    @Expose
    private String nickname;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("capabilities")
    @Expose
    private String capabilities;
    /**
     * Typed as Object, so Gson picks the runtime type from the JSON: a String for a string, a
     * Double for a number, or a map for an object.
     */
    @SerializedName("avatar")
    @Expose
    private Object avatar;

    /* Overrides */
    @Override
    public String toString() {
        // Labels follow the JSON keys rather than the field names, for example displayname= for
        // displayName. String fields are quoted, so a missing email prints email='null'.
        return "User{" +
                "id=" + id +
                ", username='" + username + '\'' +
                ", nicename='" + nicename + '\'' +
                ", email='" + email + '\'' +
                ", url='" + url + '\'' +
                ", registered='" + registered + '\'' +
                ", displayname='" + displayName + '\'' +
                ", firstname='" + firstName + '\'' +
                ", lastname='" + lastName + '\'' +
                ", nickname='" + nickname + '\'' +
                ", description='" + description + '\'' +
                ", capabilities='" + capabilities + '\'' +
                ", avatar=" + avatar +
                '}';
    }
}
