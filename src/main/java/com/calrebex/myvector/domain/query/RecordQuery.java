/*
 * JSON body for a record lookup. Callers set proyectoId, and every other field keeps its default.
 */
package com.calrebex.myvector.domain.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calrebex.myvector.utils.date.DateUtils;

import java.util.Calendar;

public final class RecordQuery {

    @Expose
    @SerializedName("proyectoId")
    public String proyectoId;

    /**
     * Left null, so Gson omits the key unless serializeNulls is enabled.
     */
    @Expose
    @SerializedName("imputacionId")
    private Object imputacionId = null;

    /**
     * Stamped with the current time when the query object is built, not when it is sent.
     */
    @Expose
    @SerializedName("fecha")
    private String fecha = DateUtils.formatIsoDateTime(Calendar.getInstance().getTime());

    @Expose
    @SerializedName("page")
    private int page = 1;

    @Expose
    @SerializedName("start")
    private int start = 0;

    /**
     * Together with page 1 and start 0, this asks for the first 25 records.
     */
    @Expose
    @SerializedName("limit")
    private int limit = 25;

}
