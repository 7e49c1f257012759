/*
 * Gson model for a response whose items array holds project tags; the constructor starts with an
 * empty list, so a response without items leaves an empty list rather than null.
 */
package com.calrebex.myvector.model.project;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ItemList {


    /**
     * Map {@literal "items"} response object
     */
    @Expose
    @SerializedName("items")
    public List<ProjectTag> items;

    public ItemList() {
        items = new ArrayList<>();
    }


}
