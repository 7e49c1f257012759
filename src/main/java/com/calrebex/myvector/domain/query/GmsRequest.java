/*
 * Generic remote call envelope whose data list holds arguments of type T. The constructor sets
 * only data and type, so action and method stay null until their setters run.
 */
package com.calrebex.myvector.domain.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GmsRequest<T> {

    @Expose
    @SerializedName("data")
    protected List<T> data = null;

    @Expose
    @SerializedName("action")
    protected String action;

    @Expose
    @SerializedName("method")
    protected String method;

    @SerializedName("type")
    protected String type;

    @SerializedName("tid")
    protected int tid;

    public GmsRequest() {
        this.data = new ArrayList<>();
        this.type = "rpc";
    }

    @SuppressWarnings("unused")
    public final void setMethod(String method) {
        this.method = method;
    }

    @SuppressWarnings("unused")
    public final void setData(List<T> data) {
        this.data = data;
    }

    @SuppressWarnings("unused")
    public final void setType(String type) {
        this.type = type;
    }

    @SuppressWarnings("unused")
    public final void setTid(int tid) {
        this.tid = tid;
    }

    @SuppressWarnings("unused")
    public final void setAction(String action) {
        this.action = action;
    }

    /**
     * Returns the held list itself, so adding to it changes what the request will send.
     */
    @SuppressWarnings("unused")
    public final List<T> getData() {
        return data;
    }

}
