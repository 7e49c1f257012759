/*
 * Same JSON shape as Sort, but the fields are private and have no accessors. Only the constructor
 * sets them, and only reflection, as Gson uses, reads them.
 */
package com.calrebex.myvector.domain.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Modelo de sort para petición de objetos
 *
 */
public final class SortCriteria {

    @Expose
    @SerializedName("property")
    private String property;

    @Expose
    @SerializedName("direction")
    private String direction;

    public SortCriteria(String property, String direction) {
        this.property = property;
        this.direction = direction;
    }
}
