/*
 * Fills the injected fields of OutlookMailActivity: first the base activity's App field through
 * BaseActivityMembersInjector, then presenter, then webView. Every injectMembers call asks each
 * provider again, so whether instances are reused depends on the providers passed to create.
 */
package com.calrebex.myvector.ui.outlook.mail;

import com.calrebex.myvector.App;
import com.calrebex.myvector.ui.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutlookMailActivity_MembersInjector implements MembersInjector<OutlookMailActivity> {
  private final Provider<App> appProvider;
  private final Provider<OutlookMailPresenter> presenterProvider;
  private final Provider<OutlookMailWebView> webViewProvider;

  private OutlookMailActivity_MembersInjector(Provider<App> appProvider, Provider<OutlookMailPresenter> presenterProvider, Provider<OutlookMailWebView> webViewProvider) {  
    // These checks run only when assertions are enabled. Otherwise a null provider is kept and
    // fails at its first get.
    assert appProvider != null;
    this.appProvider = appProvider;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert webViewProvider != null;
    this.webViewProvider = webViewProvider;
  }

  @Override
  public void injectMembers(OutlookMailActivity instance) {  
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectApp(instance, appProvider);
    instance.presenter = presenterProvider.get();
    instance.webView = webViewProvider.get();
  }

  public static MembersInjector<OutlookMailActivity> create(Provider<App> appProvider, Provider<OutlookMailPresenter> presenterProvider, Provider<OutlookMailWebView> webViewProvider) {  
      return new OutlookMailActivity_MembersInjector(appProvider, presenterProvider, webViewProvider);
  }
}
