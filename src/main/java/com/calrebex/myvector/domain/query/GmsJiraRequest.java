/*
 * Fixed remote call envelope. The constructor names the action and method, marks the call as rpc
 * and starts an empty data list that callers add arguments to.
 */
package com.calrebex.myvector.domain.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class GmsJiraRequest {

    @Expose
    @SerializedName("data")
    public List<String> data = null;

    @SuppressWarnings("unused")
    @Expose
    @SerializedName("action")
    private String action;

    @SuppressWarnings("unused")
    @Expose
    @SerializedName("method")
    private String method;

    @SuppressWarnings("unused")
    @SerializedName("type")
    private String type;

    /**
     * Never assigned, so it stays 0.
     */
    @SuppressWarnings("unused")
    @SerializedName("tid")
    private int tid;

    public GmsJiraRequest() {
        this.data = new ArrayList<>();
        this.type = "rpc";
        this.action = "imputacionHoraController";
        this.method = "codigosJira";
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("GmsJiraRequest{");
        sb.append("action='").append(this.action).append('\'');
        sb.append(", method='").append(this.method).append('\'');
        sb.append(", data=").append(this.data);
        sb.append(", type='").append(this.type).append('\'');
        sb.append(", tid=").append(this.tid);
        sb.append('}');
        return sb.toString();
    }

}
