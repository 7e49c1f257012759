/*
 * Gson model of the android object in the remote config; UpdateDialogHelper reads version, url and
 * force from it to decide whether to show the update prompt.
 */
package com.ixsatec.vmremoteconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

final class AndroidConfig {

    /**
     * This is compared with the installed versionCode, and only a higher value here shows the
     * dialog.
     */
    @Expose
    @SerializedName("version")
    int version;

    @Expose
    @SerializedName("url")
    String url;

    @Expose
    @SerializedName("force")
    boolean force;

    @Override
    public String toString()
    {
        return "VMAndroid{"
                + "version=" + version
                + ", force=" + force
                + ", url='" + url + "'"
                + '}';
    }

}
