/*
 * Presenter for the mail screen, tied to the activity it is constructed with and adding nothing to
 * ViewBoundPresenter.
 */
package com.calrebex.myvector.ui.outlook.mail;

import com.calrebex.myvector.ui.base.ViewBoundPresenter;

import javax.inject.Inject;

public class OutlookMailPresenter extends ViewBoundPresenter<OutlookMailView>{

    @Inject
    public OutlookMailPresenter(OutlookMailActivity view) {
        super(view);
    }
}
