/*
 * Presenter with a host fixed at construction, apart from BasePresenter's attachable view.
 */
package com.calrebex.myvector.ui.base;

public class ViewBoundPresenter<V extends MessageView> extends BasePresenter<V> {
    public V host;

    public ViewBoundPresenter(V host) {
        this.host = host;
    }
}
