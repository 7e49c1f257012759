/*
 * Groups injection for OfferingActivity and its news, menu and detail fragments. There are four
 * inject overloads, so a caller holding a plain Fragment reference must cast it first, or no
 * overload matches.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.ui.offering.OfferingActivity;
import com.calrebex.myvector.ui.offering.detail.OfferingDetailFragment;
import com.calrebex.myvector.ui.offering.menu.OfferingMenuFragment;
import com.calrebex.myvector.ui.offering.news.OfferingNewsFragment;

public interface OfferingActivitySubcomponent {
    void inject(OfferingActivity offeringActivity);

    void inject(OfferingNewsFragment offeringNewsFragment);

    void inject(OfferingMenuFragment offeringMenuFragment);

    void inject(OfferingDetailFragment offeringDetailFragment);
}
