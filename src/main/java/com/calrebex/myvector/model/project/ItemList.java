package com.calrebex.myvector.model.project;

import com.google.b.a.c_2;

import java.util.ArrayList;
import java.util.List;

public final class ItemList {


    /**
     * Map {@literal "items"} response object
     */
    @com.google.b.a.a_2
    @c_2(a = "items")
    public List<ProjectTag> items;

    /**
     * Starts with an empty list so items is not null before assignment.
     */
    public ItemList() {
        items = new ArrayList<>();
    }


}
