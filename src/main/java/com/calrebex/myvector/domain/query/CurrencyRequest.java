/*
 * Query body for a fixed record type that asks for just the fractionDigits and simbolo fields, on
 * page 1.
 */
package com.calrebex.myvector.domain.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class CurrencyRequest {

    @Expose
    @SerializedName("tipo")
    @SuppressWarnings("unused")
    private String type = "com.vectorsf.ngms.persistence.model.Moneda";

    @Expose
    @SerializedName("page")
    @SuppressWarnings("unused")
    private int pageNumber;

    @Expose
    @SerializedName("start")
    @SuppressWarnings("unused")
    private int startIndex;

    @Expose
    @SerializedName("limit")
    @SuppressWarnings("unused")
    private int pageSize;

    @Expose
    @SerializedName("fields")
    @SuppressWarnings("unused")
    private List<String> fields = null;

    /**
     * With no setters, these are the only values ever sent: page 1, start 0 and limit 25, plus the
     * two field names in that order. The null initializer on fields is always replaced here.
     */
    public CurrencyRequest() {
        this.fields = new ArrayList<>();
        this.fields.add("fractionDigits");
        this.fields.add("simbolo");
        this.pageNumber = 1;
        this.startIndex = 0;
        this.pageSize = 25;
    }

}
