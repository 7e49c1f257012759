/*
 * Holds one imputation entry to be sent. The caller sets the project, work order, categories,
 * units, codes, comment and date range, and the date field is prefilled from the clock or from a
 * given calendar.
 */
package com.calrebex.myvector.domain.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calrebex.myvector.utils.date.DateUtils;

import java.util.Calendar;

public final class ImputationRequest {

    @Expose
    @SerializedName("proyectoId")
    public String projectId;

    @Expose
    @SerializedName("ordenTrabajoId")
    public String workOrderId;

    @Expose
    @SerializedName("categoria1Id")
    public String category1Id;

    @Expose
    @SerializedName("categoria2Id")
    public String category2Id;

    @Expose
    @SerializedName("tipoAltaImputacion")
    public String imputationType;

    @Expose
    @SerializedName("unidades")
    public String units;

    @Expose
    @SerializedName("codigoExterno")
    public String externalCode;

    @Expose
    @SerializedName("imputacionJira")
    public String jiraImputation;

    @Expose
    @SerializedName("comentarioImputador")
    public String imputationComment;

    @Expose
    @SerializedName("fechaDesde")
    public String dateFrom;

    @Expose
    @SerializedName("fechaHasta")
    public String dateTo;

    @Expose
    @SerializedName("id")
    public String entryId;

    /**
     * Nothing assigns it, so it stays null.
     */
    @Expose
    @SerializedName("imputacionId")
    @SuppressWarnings("unused")
    private Object imputationId = null;

    /**
     * Public, so the value set by either constructor can be overwritten before sending.
     */
    @Expose
    @SerializedName("fecha")
    public String date;

    public ImputationRequest() {
        this.date = DateUtils.formatIsoDateTime(Calendar.getInstance().getTime());
    }

    /**
     * Only the calendar's instant is passed on, and the calendar's own time zone setting plays no
     * part in this call.
     */
    public ImputationRequest(Calendar calendar) {
        this.date = DateUtils.formatIsoDateTime(calendar.getTime());
    }

}
