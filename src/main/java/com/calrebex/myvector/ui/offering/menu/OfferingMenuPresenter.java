/*
 * Holds the menu view through its base class, together with the sections use case that the
 * fragment reads directly to submit the load.
 */
package com.calrebex.myvector.ui.offering.menu;

import com.calrebex.myvector.domain.gateway.Submitter;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;

public final class OfferingMenuPresenter extends ViewBoundPresenter<OfferingMenuView> {

    Submitter sectionsUseCase;

    public OfferingMenuPresenter(OfferingMenuView view, Submitter sectionsUseCase) {
        super(view);
        this.sectionsUseCase = sectionsUseCase;
    }

}
