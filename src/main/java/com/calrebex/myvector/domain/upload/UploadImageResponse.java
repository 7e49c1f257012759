/*
 * Gson reads a type and msg pair into these fields. msg is private and has no getter, so toString
 * is the only way this class exposes it.
 */
package com.calrebex.myvector.domain.upload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Modelo de respuesta de la llamada a post images
 */

public final class UploadImageResponse {

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("msg")
    private String msg;

    @Override
    public final String toString() {
        return "UploadImageResponse{" +
                "type='" + type + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
