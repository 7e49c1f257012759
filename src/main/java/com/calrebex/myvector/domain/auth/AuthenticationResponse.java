/*
 * Gson reads an authentication reply into these five fields, each bound to its JSON key by
 * @SerializedName. @Expose counts only when Gson is built with
 * excludeFieldsWithoutExposeAnnotation.
 */
package com.calrebex.myvector.domain.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calrebex.myvector.model.User;

/**
 * Models the data we get when we perform an authentication request. (Authenticate User)
 */

public final class AuthenticationResponse {

    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("cookie")
    public String cookie;

    @Expose
    @SerializedName("cookie_name")
    private String cookieName;

    @Expose
    @SerializedName("user")
    private User user;

    @Expose
    @SerializedName("error")
    private String error;


    @Override
    public final String toString() {
        // String concatenation prints a null field as the word null, so this never throws on a
        // partly filled reply.
        return "AuthenticationResponse{" +
                "status='" + status + '\'' +
                ", cookie='" + cookie + '\'' +
                ", cookieName='" + cookieName + '\'' +
                ", user=" + user +
                ", error='" + error + '\'' +
                '}';
    }
}
