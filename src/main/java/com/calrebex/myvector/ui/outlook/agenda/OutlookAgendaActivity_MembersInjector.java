/*
 * Fills an OutlookAgendaActivity's injected fields from three providers passed to create, the only
 * way to build this injector since its constructor is private. The activity's onCreate uses
 * webView right after super.onCreate returns, so this injection must have finished before then.
 */
package com.calrebex.myvector.ui.outlook.agenda;

import com.calrebex.myvector.App;
import com.calrebex.myvector.ui.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the base app field, then the presenter, then the web view, in that order.
 */
public final class OutlookAgendaActivity_MembersInjector implements MembersInjector<OutlookAgendaActivity> {
  private final Provider<App> appProvider;
  private final Provider<OutlookAgendaPresenter> presenterProvider;
  private final Provider<OutlookWebView> webViewProvider;

  private OutlookAgendaActivity_MembersInjector(Provider<App> appProvider, Provider<OutlookAgendaPresenter> presenterProvider, Provider<OutlookWebView> webViewProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider fails at its
    // first get().
    assert appProvider != null;
    this.appProvider = appProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert webViewProvider != null;
    this.webViewProvider = webViewProvider;
  }

  @Override
  public void injectMembers(OutlookAgendaActivity instance) {
    // A null target fails here, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The app field goes through the base injector, which is given the provider rather than an App
    // value.
    BaseActivityMembersInjector.injectApp(instance, appProvider);
    instance.presenter = presenterProvider.get();
    instance.webView = webViewProvider.get();
  }

  public static MembersInjector<OutlookAgendaActivity> create(Provider<App> appProvider, Provider<OutlookAgendaPresenter> presenterProvider, Provider<OutlookWebView> webViewProvider) {
      return new OutlookAgendaActivity_MembersInjector(appProvider, presenterProvider, webViewProvider);
  }
}
