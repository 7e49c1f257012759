/*
 * Produces LoginPresenter instances for Dagger. get() takes the activity and the offering, GMS and
 * intranet loaders from their providers and passes them to the constructor. It then hands the new
 * presenter to the members injector, which sets sessionCookieManager. Because that field is filled
 * only after construction, the constructor cannot use it, while login(), called later, can.
 */
package com.calrebex.myvector.ui.login;

import com.calrebex.myvector.domain.remote.ConnectionLoader;
import com.calrebex.myvector.domain.remote.ContentLoader;
import com.calrebex.myvector.domain.remote.SettingsLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a presenter from the activity and the three login loaders, then runs member injection on
 * it.
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> presenterInjector;
  private final Provider<LoginActivity> activityProvider;
  private final Provider<SettingsLoader> offeringLoginProvider;
  private final Provider<ConnectionLoader> gmsLoginProvider;
  private final Provider<ContentLoader> intranetLoginProvider;

  private LoginPresenter_Factory(
      MembersInjector<LoginPresenter> presenterInjector,
      Provider<LoginActivity> activityProvider,
      Provider<SettingsLoader> offeringLoginProvider,
      Provider<ConnectionLoader> gmsLoginProvider,
      Provider<ContentLoader> intranetLoginProvider) {
    // These null checks take effect only when assertions are enabled.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert offeringLoginProvider != null;
    this.offeringLoginProvider = offeringLoginProvider;
    assert gmsLoginProvider != null;
    this.gmsLoginProvider = gmsLoginProvider;
    assert intranetLoginProvider != null;
    this.intranetLoginProvider = intranetLoginProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each call builds a new presenter, and none is cached here. The providers are called in
    // argument order (activity, offering, GMS, intranet) before injection runs.
    return MembersInjectors.injectMembers(
        presenterInjector,
        new LoginPresenter(activityProvider.get(), offeringLoginProvider.get(), gmsLoginProvider.get(),
            intranetLoginProvider.get()));
  }

  /**
   * The arguments are only stored, and no provider is read until get() is called.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> presenterInjector,
      Provider<LoginActivity> activityProvider,
      Provider<SettingsLoader> offeringLoginProvider,
      Provider<ConnectionLoader> gmsLoginProvider,
      Provider<ContentLoader> intranetLoginProvider) {
    return new LoginPresenter_Factory(
        presenterInjector, activityProvider, offeringLoginProvider, gmsLoginProvider, intranetLoginProvider);
  }
}
