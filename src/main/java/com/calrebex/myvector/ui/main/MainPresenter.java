/*
 * Presenter for the main screen, bound to the given MainActivity; it adds nothing to
 * ViewBoundPresenter.
 */
package com.calrebex.myvector.ui.main;

import com.calrebex.myvector.ui.base.ViewBoundPresenter;

public final class MainPresenter extends ViewBoundPresenter<MainView> {

    public MainPresenter(MainActivity activity) {
        super(activity);
    }
}
