/*
 * A presenter with no behaviour of its own, tied to an AboutActivity through ViewBoundPresenter.
 */
package com.calrebex.myvector.ui.settings.about;

import com.calrebex.myvector.ui.base.ViewBoundPresenter;

public final class AboutPresenter extends ViewBoundPresenter {
    public AboutPresenter(AboutActivity activity) {
        super(activity);
    }
}
