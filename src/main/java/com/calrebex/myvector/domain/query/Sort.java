/*
 * A property and direction pair that Gson writes as one sort entry. The fields are public, so they
 * can be changed after the constructor sets them.
 */
package com.calrebex.myvector.domain.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Modelo de sort
 *
 */
public final class Sort {

    @Expose
    @SerializedName("property")
    public String property;

    @Expose
    @SerializedName("direction")
    public String direction;

    public Sort(String property, String direction) {
        this.property = property;
        this.direction = direction;
    }
}
