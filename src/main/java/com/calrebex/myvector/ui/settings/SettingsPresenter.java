/*
 * Presenter for the settings screen; it passes the activity to the base presenter and keeps the
 * logout Refresher, which the activity reads straight from the package-private field.
 */
package com.calrebex.myvector.ui.settings;

import com.calrebex.myvector.domain.remote.Refresher;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;

public final class SettingsPresenter extends ViewBoundPresenter<SettingsView> {
    Refresher logoutUseCase;
    public SettingsPresenter(SettingsActivity activity, Refresher logoutUseCase) {
        super(activity);
        this.logoutUseCase = logoutUseCase;
    }


}
