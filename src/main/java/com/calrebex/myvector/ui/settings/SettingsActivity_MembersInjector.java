/*
 * Fills a SettingsActivity's injected fields: the app through the shared base-activity helper,
 * then the presenter from its provider. create is the only way to obtain one, since the
 * constructor is private.
 */
package com.calrebex.myvector.ui.settings;

import com.calrebex.myvector.App;
import com.calrebex.myvector.ui.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<App> appProvider;

  private final Provider<SettingsPresenter> presenterProvider;

  private SettingsActivity_MembersInjector(
      Provider<App> appProvider, Provider<SettingsPresenter> presenterProvider) {
    // Checked only when Java assertions are on; a null provider would otherwise fail in
    // injectMembers.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<App> appProvider, Provider<SettingsPresenter> presenterProvider) {
    return new SettingsActivity_MembersInjector(appProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectApp(instance, appProvider);
    instance.presenter = presenterProvider.get();
  }
}
