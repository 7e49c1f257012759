/*
 * Query body keyed by a date given in milliseconds and sorted ascending on fecha, with limit 150,
 * page 1 and start 0.
 */
package com.calrebex.myvector.domain.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public final class DateSortRequest {

    @Expose
    @SerializedName("fecha")
    private String date;

    @Expose
    @SerializedName("limit")
    @SuppressWarnings("unused")
    private int pageSize = 150;

    @Expose
    @SerializedName("page")
    @SuppressWarnings("unused")
    private int pageNumber = 1;

    @Expose
    @SerializedName("start")
    @SuppressWarnings("unused")
    private int startIndex = 0;

    @Expose
    @SerializedName("sort")
    @SuppressWarnings("unused")
    private List<SortCriteria> sortOrders = null;

    public DateSortRequest(long milis) {
        // The millisecond count is sent as decimal text, so 1500 becomes "1500". Arrays.asList
        // gives a fixed-size list that holds the single sort rule.
        this.date = String.valueOf(milis);
        this.sortOrders = Arrays.asList(new SortCriteria("fecha", "ASC"));
    }

}
