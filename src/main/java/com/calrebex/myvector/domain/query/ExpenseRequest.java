/*
 * Carries every field of one expense entry as a public string, which the caller sets before Gson
 * writes it under the key in @SerializedName. Prices, units and dates are text too, so any
 * formatting has to happen before they are assigned.
 */
package com.calrebex.myvector.domain.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ExpenseRequest {

    /**
     * Like every field except approverComment, this stays null unless it is set, and whether null
     * fields appear in the JSON depends on the Gson instance used.
     */
    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("tipoAltaImputacion")
    public String imputationType;

    @Expose
    @SerializedName("fechaGasto")
    public String expenseDate;

    @Expose
    @SerializedName("fechaDesde")
    public String dateFrom;

    @Expose
    @SerializedName("fechaHasta")
    public String dateTo;

    @Expose
    @SerializedName("fecha")
    public String date;

    @Expose
    @SerializedName("idProyecto")
    public String projectId;

    @Expose
    @SerializedName("idCategoriaVenta")
    public String saleCategoryId;

    @Expose
    @SerializedName("precioUnitario")
    public String unitPrice;

    @Expose
    @SerializedName("monedaId")
    public String currencyId;

    @Expose
    @SerializedName("idOrdenTrabajo")
    public String workOrderId;

    @Expose
    @SerializedName("idCategoriaReporte")
    public String reportCategoryId;

    @Expose
    @SerializedName("unidades")
    public String units;

    @Expose
    @SerializedName("comentarioImputador")
    public String imputationComment;

    /**
     * Starts as an empty string, so it is sent as "" even when the caller never sets it, unlike
     * the other fields, which start null.
     */
    @Expose
    @SerializedName("comentarioAprobador")
    public String approverComment = "";

    /**
     * Lists every field except id, dateFrom and dateTo, so those three never appear in this text.
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ExpenseRequest{");
        sb.append("imputationType='").append(this.imputationType).append('\'');
        sb.append(", expenseDate='").append(this.expenseDate).append('\'');
        sb.append(", date='").append(this.date).append('\'');
        sb.append(", projectId='").append(this.projectId).append('\'');
        sb.append(", saleCategoryId='").append(this.saleCategoryId).append('\'');
        sb.append(", unitPrice='").append(this.unitPrice).append('\'');
        sb.append(", currencyId='").append(this.currencyId).append('\'');
        sb.append(", workOrderId='").append(this.workOrderId).append('\'');
        sb.append(", reportCategoryId='").append(this.reportCategoryId).append('\'');
        sb.append(", units='").append(this.units).append('\'');
        sb.append(", imputationComment='").append(this.imputationComment).append('\'');
        sb.append(", approverComment='").append(this.approverComment).append('\'');
        sb.append('}');
        return sb.toString();
    }

}
