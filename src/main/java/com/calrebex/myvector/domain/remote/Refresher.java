/*
 * Contract for a refresh step that takes nothing and returns nothing.
 */
package com.calrebex.myvector.domain.remote;

public interface Refresher {
    public void refresh();
}
