/*
 * Gson model of the iOS object in the remote config; its private fields are read here only by
 * toString.
 */
package com.ixsatec.vmremoteconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

final class IosConfig {
    /**
     * This is a String, unlike the int version in the Android object.
     */
    @Expose
    @SerializedName("version")
    private String version;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("force")
    private boolean force;

    @Override
    public String toString() {
        return "VMiOS{"
                + "version=" + version
                + ", force=" + force
                + ", url='" + url + "'"
                + '}';
    }
}
