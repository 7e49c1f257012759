package com.calrebex.myvector.domain.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RecordPage {

    @Expose
    @SerializedName("success")
    public boolean success;

    @Expose
    @SerializedName("total")
    public int total;

    /**
     * Null when the key is missing from the response, so callers must check before iterating.
     */
    @Expose
    @SerializedName("records")
    public List<Imputacion> records;

    @Expose
    @SerializedName("message")
    public String message;

    /**
     * Jira issues found by a searchIssues request, each with its clave and descripcion.
     */
    @Expose
    @SerializedName("issues")
    public List<Imputacion> issues;
}
