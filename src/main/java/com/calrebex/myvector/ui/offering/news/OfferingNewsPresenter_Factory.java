/*
 * Builds OfferingNewsPresenter for dependency injection: each get call takes a view and a range
 * loader from their providers, constructs a new presenter with them, then runs the members
 * injector on it before returning it.
 */
package com.calrebex.myvector.ui.offering.news;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.calrebex.myvector.domain.gateway.RangeLoader;

public final class OfferingNewsPresenter_Factory
implements Factory<OfferingNewsPresenter> {
    private final MembersInjector<OfferingNewsPresenter> membersInjector;
    private final Provider<RangeLoader> useCaseProvider;
    private final Provider<NewsPageListener> viewProvider;

    /**
     * The asserts only run with assertions enabled, so otherwise a null provider fails later, on
     * first use in get.
     */
    private OfferingNewsPresenter_Factory(MembersInjector<OfferingNewsPresenter> membersInjector, Provider<NewsPageListener> viewProvider, Provider<RangeLoader> useCaseProvider) {
        assert (membersInjector != null);
        this.membersInjector = membersInjector;
        assert (viewProvider != null);
        this.viewProvider = viewProvider;
        assert (useCaseProvider != null);
        this.useCaseProvider = useCaseProvider;
    }

    public static Factory<OfferingNewsPresenter> create(MembersInjector<OfferingNewsPresenter> membersInjector, Provider<NewsPageListener> viewProvider, Provider<RangeLoader> useCaseProvider) {
        return new OfferingNewsPresenter_Factory(membersInjector, viewProvider, useCaseProvider);
    }

    @Override
    public final OfferingNewsPresenter get() {
        // The view provider's result goes first, matching the presenter constructor's parameter
        // order.
        return MembersInjectors.injectMembers(this.membersInjector, new OfferingNewsPresenter(this.viewProvider.get(), this.useCaseProvider.get()));
    }
}
