/*
 * Builds an OfferingDetailPresenter for Dagger on each get(): it takes a view from the view
 * provider, constructs the presenter with it, then runs the members injector on the new instance
 * before returning it.
 */
package com.calrebex.myvector.ui.offering.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OfferingDetailPresenter_Factory
    implements Factory<OfferingDetailPresenter> {
  private final MembersInjector<OfferingDetailPresenter> membersInjector;

  private final Provider<OfferingDetailView> viewProvider;

  private OfferingDetailPresenter_Factory(
      MembersInjector<OfferingDetailPresenter> membersInjector,
      Provider<OfferingDetailView> viewProvider) {
    // These are assertions only, so with assertions disabled a null argument passes here and fails
    // at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public OfferingDetailPresenter get() {
    // Construction must come first because the injector needs an existing instance; injectMembers
    // hands back that same instance, and nothing here caches it.
    return MembersInjectors.injectMembers(
        membersInjector, new OfferingDetailPresenter(viewProvider.get()));
  }

  public static Factory<OfferingDetailPresenter> create(
      MembersInjector<OfferingDetailPresenter> membersInjector,
      Provider<OfferingDetailView> viewProvider) {
    return new OfferingDetailPresenter_Factory(membersInjector, viewProvider);
  }
}
