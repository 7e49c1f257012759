/*
 * Presenter for the chat screen; it passes the activity, as its view, to the base presenter and
 * adds nothing else.
 */
package com.calrebex.myvector.ui.rocketchat;

import com.calrebex.myvector.ui.base.ViewBoundPresenter;

public final class RocketchatPresenter extends ViewBoundPresenter<RocketchatView> {
    public RocketchatPresenter(RocketchatActivity activity) {
        super(activity);
    }
}
