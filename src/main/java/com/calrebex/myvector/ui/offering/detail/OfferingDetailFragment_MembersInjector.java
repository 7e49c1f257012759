/*
 * Fills the presenter field of an OfferingDetailFragment from a Dagger provider, so a fragment
 * created outside the graph gets its presenter after construction.
 */
package com.calrebex.myvector.ui.offering.detail;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OfferingDetailFragment_MembersInjector
    implements MembersInjector<OfferingDetailFragment> {
  private final Provider<OfferingDetailPresenter> presenterProvider;

  private OfferingDetailFragment_MembersInjector(
      Provider<OfferingDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OfferingDetailFragment> create(
      Provider<OfferingDetailPresenter> presenterProvider) {
    return new OfferingDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OfferingDetailFragment instance) {
    // A null fragment is rejected with NullPointerException; otherwise each call asks the provider
    // again, so every injection takes whatever the provider returns at that moment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
