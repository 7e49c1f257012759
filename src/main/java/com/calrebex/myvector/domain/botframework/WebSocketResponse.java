/*
 * Has the same shape as HistoryResponse, a list of activities and a watermark read by Gson, but
 * unlike the other models neither the class nor its toString is final.
 */
package com.calrebex.myvector.domain.botframework;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WebSocketResponse {

    @Expose
    @SerializedName("activities")
    public List<BotActivity> activities = null;

    @Expose
    @SerializedName("watermark")
    public String watermark;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("BFWebSocketResponse{");
        sb.append("activities=").append(this.activities);
        sb.append(", watermark='").append(this.watermark).append('\'');
        sb.append('}');
        return sb.toString();
    }

}
