/*
 * Reply envelope with type and method strings beside a RecordPage result that holds the records
 * and the total.
 */
package com.calrebex.myvector.domain.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ActionResult {

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("method")
    public String method;

    @Expose
    @SerializedName("result")
    public RecordPage result;

}
