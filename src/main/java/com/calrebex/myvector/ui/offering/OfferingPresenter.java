/*
 * Presenter for OfferingActivity. It binds to the activity through the base class constructor and
 * adds no behaviour of its own.
 */
package com.calrebex.myvector.ui.offering;

import com.calrebex.myvector.ui.base.ViewBoundPresenter;

/**
 * Presentador del Activity de ofertas
 */
public final class OfferingPresenter extends ViewBoundPresenter<OfferingView> {

	public OfferingPresenter(OfferingActivity view) {
		super(view);
	}
}
