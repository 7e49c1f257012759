/*
 * Fills a RocketchatActivity's injected fields from three providers. The app goes through the
 * shared base-activity helper, then the presenter and the web view are assigned directly.
 * Instances come only through create, which hands the providers to the private constructor.
 */
package com.calrebex.myvector.ui.rocketchat;

import com.calrebex.myvector.App;
import com.calrebex.myvector.ui.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RocketchatActivity_MembersInjector
    implements MembersInjector<RocketchatActivity> {
  private final Provider<App> appProvider;

  private final Provider<RocketchatPresenter> presenterProvider;

  private final Provider<RocketchatWebView> webViewProvider;

  private RocketchatActivity_MembersInjector(
      Provider<App> appProvider,
      Provider<RocketchatPresenter> presenterProvider,
      Provider<RocketchatWebView> webViewProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, in injectMembers.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert webViewProvider != null;
    this.webViewProvider = webViewProvider;
  }

  public static MembersInjector<RocketchatActivity> create(
      Provider<App> appProvider,
      Provider<RocketchatPresenter> presenterProvider,
      Provider<RocketchatWebView> webViewProvider) {
    return new RocketchatActivity_MembersInjector(appProvider, presenterProvider, webViewProvider);
  }

  @Override
  public void injectMembers(RocketchatActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectApp(instance, appProvider);
    instance.presenter = presenterProvider.get();
    // Each call to injectMembers asks the providers again, so the activity gets whatever instance
    // each provider returns at that moment.
    instance.webView = webViewProvider.get();
  }
}
