/*
 * Presenter for the presentation screen; it only binds the given activity as its view.
 */
package com.calrebex.myvector.ui.offering.detail.presentation;

import com.calrebex.myvector.ui.base.ViewBoundPresenter;

public final class PresentationPresenter extends ViewBoundPresenter<PresentationView> {

    public PresentationPresenter(PresentationActivity view) {
        super(view);
    }
}
