/*
 * Plain mutable holder for a list entry's int icon value, title, subtitle and enabled flag.
 */
package com.calrebex.myvector.model;

public final class VectorItem {
    public int icon;
    public String title;
    public String subtitle;
    public boolean enabled;

    /**
     * Takes subtitle before title, the reverse of the field order. Both are Strings, so swapped
     * arguments still compile.
     */
    public VectorItem(String subtitle, String title, int icon, boolean enabled) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
    }
}
