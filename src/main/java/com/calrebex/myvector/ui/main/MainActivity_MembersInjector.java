/*
 * Dagger members injector for MainActivity: it holds providers for the App and the MainPresenter
 * and, when injectMembers runs, writes both into an already created activity. MainActivity reaches
 * it through component.inject(this) in initViews.
 */
package com.calrebex.myvector.ui.main;

import com.calrebex.myvector.App;
import com.calrebex.myvector.ui.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector
    implements MembersInjector<MainActivity> {
  private final Provider<App> appProvider;
  private final Provider<MainPresenter> presenterProvider;

  private MainActivity_MembersInjector(
      Provider<App> appProvider, Provider<MainPresenter> presenterProvider) {
    assert appProvider != null;
    this.appProvider = appProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<App> appProvider, Provider<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(appProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Rejects a null activity up front rather than failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectApp(instance, appProvider);
    // The provider is asked once per injection; with MainPresenter_Factory that yields a newly
    // built presenter each time.
    instance.presenter = presenterProvider.get();
  }
}
