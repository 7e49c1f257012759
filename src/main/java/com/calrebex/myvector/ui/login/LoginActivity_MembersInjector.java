/*
 * Fills the injectable fields of a LoginActivity from five Dagger providers that are passed to the
 * static create method, which is the only way to build this injector because its constructor is
 * private. Each injectMembers call asks every provider once. Whether the activity gets new or
 * reused objects depends on the providers, not on this class.
 */
package com.calrebex.myvector.ui.login;

import com.calrebex.myvector.App;
import com.calrebex.myvector.ui.base.BaseActivityMembersInjector;
import com.calrebex.myvector.ui.outlook.agenda.OutlookWebView;
import com.calrebex.myvector.ui.outlook.mail.OutlookMailWebView;
import com.calrebex.myvector.ui.rocketchat.RocketchatWebView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the base app field, then the presenter, then the three shared web views.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<App> appProvider;
  private final Provider<LoginPresenter> presenterProvider;
  private final Provider<RocketchatWebView> chatWebViewProvider;
  private final Provider<OutlookMailWebView> mailWebViewProvider;
  private final Provider<OutlookWebView> agendaWebViewProvider;

  private LoginActivity_MembersInjector(Provider<App> appProvider, Provider<LoginPresenter> presenterProvider,
      Provider<RocketchatWebView> chatWebViewProvider, Provider<OutlookMailWebView> mailWebViewProvider,
      Provider<OutlookWebView> agendaWebViewProvider) {
    // Java assert statements run only when assertions are enabled. With them off, a null provider
    // is stored here and fails at its first get() call inside injectMembers.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert chatWebViewProvider != null;
    this.chatWebViewProvider = chatWebViewProvider;
    assert mailWebViewProvider != null;
    this.mailWebViewProvider = mailWebViewProvider;
    assert agendaWebViewProvider != null;
    this.agendaWebViewProvider = agendaWebViewProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null target is rejected before any provider is asked, so a failed injection never calls a
    // provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector is given the provider itself rather than an App value.
    BaseActivityMembersInjector.injectApp(instance, appProvider);
    instance.presenter = presenterProvider.get();
    instance.chatWebView = chatWebViewProvider.get();
    instance.mailWebView = mailWebViewProvider.get();
    instance.agendaWebView = agendaWebViewProvider.get();
  }

  public static MembersInjector<LoginActivity> create(Provider<App> appProvider,
      Provider<LoginPresenter> presenterProvider, Provider<RocketchatWebView> chatWebViewProvider,
      Provider<OutlookMailWebView> mailWebViewProvider, Provider<OutlookWebView> agendaWebViewProvider) {
    return new LoginActivity_MembersInjector(
        appProvider, presenterProvider, chatWebViewProvider, mailWebViewProvider, agendaWebViewProvider);
  }
}
