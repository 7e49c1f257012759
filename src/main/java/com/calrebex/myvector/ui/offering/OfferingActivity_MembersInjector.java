/*
 * Fills an OfferingActivity's injected fields: the app through BaseActivityMembersInjector, and
 * presenter from its provider, which is asked again on every injectMembers call.
 */
package com.calrebex.myvector.ui.offering;

import com.calrebex.myvector.App;
import com.calrebex.myvector.ui.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OfferingActivity_MembersInjector implements MembersInjector<OfferingActivity> {
  private final Provider<App> appProvider;
  private final Provider<OfferingPresenter> presenterProvider;

  private OfferingActivity_MembersInjector(Provider<App> appProvider, Provider<OfferingPresenter> presenterProvider) {
    assert appProvider != null;
    this.appProvider = appProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OfferingActivity> create(Provider<App> appProvider, Provider<OfferingPresenter> presenterProvider) {
    return new OfferingActivity_MembersInjector(appProvider, presenterProvider);
  }

  @Override
  public final void injectMembers(OfferingActivity instance) {
    // A null instance fails here at once instead of when a field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectApp(instance, appProvider);
    // The provider is asked on each call, so whether injections share a presenter depends on that
    // provider.
    instance.presenter = presenterProvider.get();
  }
}
