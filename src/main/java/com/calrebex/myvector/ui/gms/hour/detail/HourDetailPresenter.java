/*
 * Presenter for the hour detail screen; it adds nothing to ViewBoundPresenter beyond binding to
 * the activity.
 */
package com.calrebex.myvector.ui.gms.hour.detail;

import com.calrebex.myvector.ui.base.ViewBoundPresenter;

public final class HourDetailPresenter extends ViewBoundPresenter<HourDetailView> {

    public HourDetailPresenter(final HourDetailActivity view) {
        super(view);
    }
}
