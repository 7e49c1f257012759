/*
 * Top-level Gson model of the remote config JSON, holding one nested object per platform plus a
 * tools object.
 */
package com.ixsatec.vmremoteconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

final class RemoteConfigResponse {
    @Expose
    @SerializedName("iOS")
    private IosConfig ios;

    /**
     * Package-visible because UpdateDialogHelper reads it directly; if the JSON has no android
     * key, Gson leaves it null.
     */
    @Expose
    @SerializedName("android")
    AndroidConfig android;

    @Expose
    @SerializedName("tools")
    private ToolsConfig tools;

    @Override
    public String toString() {
        return "VMRemoteConfigResponse{"
                + "iOS=" + ios
                + ", android=" + android
                + ", tools=" + tools
                + "}";
    }
}
