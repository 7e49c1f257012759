/*
 * Performs field injection for OfferingNewsFragment: create wraps a provider of
 * OfferingNewsPresenter, and injectMembers asks that provider for a presenter and stores it in the
 * fragment's presenter field.
 */
package com.calrebex.myvector.ui.offering.news;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferingNewsFragment_MembersInjector
implements MembersInjector<OfferingNewsFragment> {
    private final Provider<OfferingNewsPresenter> presenterProvider;

    private OfferingNewsFragment_MembersInjector(Provider<OfferingNewsPresenter> presenterProvider) {
        assert (presenterProvider != null);
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OfferingNewsFragment> create(Provider<OfferingNewsPresenter> presenterProvider) {
        return new OfferingNewsFragment_MembersInjector(presenterProvider);
    }

    @Override
    public final void injectMembers(OfferingNewsFragment offeringNewsFragment) {
        // A null fragment throws at once, whereas the assert above only runs when assertions are
        // enabled.
        if (offeringNewsFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        offeringNewsFragment.presenter = this.presenterProvider.get();
    }
}
