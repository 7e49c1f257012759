/*
 * Sets the fragment's presenter field from a provider, so each injected fragment gets whatever the
 * provider returns at that moment.
 */
package com.calrebex.myvector.ui.offering.menu;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OfferingMenuFragment_MembersInjector implements MembersInjector<OfferingMenuFragment> {
  private final Provider<OfferingMenuPresenter> presenterProvider;

  private OfferingMenuFragment_MembersInjector(Provider<OfferingMenuPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OfferingMenuFragment> create(
      Provider<OfferingMenuPresenter> presenterProvider) {
    return new OfferingMenuFragment_MembersInjector(presenterProvider);
  }

  @Override
  public final void injectMembers(OfferingMenuFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
