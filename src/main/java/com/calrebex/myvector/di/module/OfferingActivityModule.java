/*
 * Holds the OfferingActivity for injection and supplies the three Offering fragments, each exposed
 * only through its view or listener interface.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.ui.offering.OfferingActivity;
import com.calrebex.myvector.ui.offering.detail.OfferingDetailFragment;
import com.calrebex.myvector.ui.offering.detail.OfferingDetailView;
import com.calrebex.myvector.ui.offering.menu.OfferingMenuFragment;
import com.calrebex.myvector.ui.offering.menu.OfferingMenuView;
import com.calrebex.myvector.ui.offering.news.NewsPageListener;
import com.calrebex.myvector.ui.offering.news.OfferingNewsFragment;

public class OfferingActivityModule extends ActivityModule<OfferingActivity> {
    OfferingActivity activity;

    public OfferingActivityModule(OfferingActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Each of these static providers builds a new fragment on every call, so a caller that needs
     * one shared instance must keep its own reference.
     */
    static OfferingMenuView provideMenuFragment() {
        return new OfferingMenuFragment();
    }

    static NewsPageListener provideNewsFragment() {
        return new OfferingNewsFragment();
    }

    static OfferingDetailView provideDetailFragment() {
        return new OfferingDetailFragment();
    }
}
