/*
 * Injects a HourDetailActivity: the App goes through the base activity injector, then the
 * presenter field takes a value from presenterProvider. create is the only way to build one, since
 * the constructor is private.
 */
package com.calrebex.myvector.ui.gms.hour.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.calrebex.myvector.App;
import com.calrebex.myvector.ui.base.BaseActivityMembersInjector;

public final class HourDetailActivityMembersInjector
    implements MembersInjector<HourDetailActivity> {
  private final Provider<App> appProvider;

  private final Provider<HourDetailPresenter> presenterProvider;

  private HourDetailActivityMembersInjector(
      Provider<App> appProvider, Provider<HourDetailPresenter> presenterProvider) {
    assert appProvider != null;
    this.appProvider = appProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HourDetailActivity> create(
      Provider<App> appProvider, Provider<HourDetailPresenter> presenterProvider) {
    return new HourDetailActivityMembersInjector(appProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HourDetailActivity instance) {
    // A null activity fails here before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectApp(instance, appProvider);
    // Each injection asks the provider again, so whether the presenter is shared depends on the
    // provider passed to create.
    instance.presenter = presenterProvider.get();
  }
}
