/*
 * Wraps a batch of activities together with a watermark string, as Gson reads them from a history
 * reply.
 */
package com.calrebex.myvector.domain.botframework;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class HistoryResponse {

    /**
     * Null when the reply has no activities key, so a caller must check it before iterating.
     */
    @Expose
    @SerializedName("activities")
    public List<BotActivity> activities = null;

    @Expose
    @SerializedName("watermark")
    public String watermark;

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("BFHistoryResponse{");
        sb.append("activities=").append(this.activities);
        sb.append(", watermark='").append(this.watermark).append('\'');
        sb.append('}');
        return sb.toString();
    }

}
