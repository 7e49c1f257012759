/*
 * Holds the reply to the login call as Gson reads it: the conversation id and stream URL are
 * public for callers, while token and expiry stay private and show up only in toString.
 */
package com.calrebex.myvector.domain.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LoginResponse {

    @Expose
    @SerializedName("conversationId")
    public String conversationId;

    @Expose
    @SerializedName("token")
    @SuppressWarnings("unused")
    private String token;

    /**
     * Stays 0 when the expires_in key is absent, because it is a primitive int.
     */
    @Expose
    @SerializedName("expires_in")
    @SuppressWarnings("unused")
    private int expiresIn;

    @Expose
    @SerializedName("streamUrl")
    public String streamUrl;

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("RsLoginResponse{");
        sb.append("conversationId='").append(this.conversationId).append('\'');
        sb.append(", token='").append(this.token).append('\'');
        sb.append(", expiresIn=").append(this.expiresIn);
        sb.append(", streamUrl='").append(this.streamUrl).append('\'');
        sb.append('}');
        return sb.toString();
    }

}
