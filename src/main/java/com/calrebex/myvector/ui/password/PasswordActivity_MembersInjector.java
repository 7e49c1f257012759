/*
 * Fills PasswordActivity's injected fields: first the base activity's App field through
 * BaseActivityMembersInjector, then presenter from its provider, which is asked again on each
 * injectMembers call.
 */
package com.calrebex.myvector.ui.password;

import com.calrebex.myvector.App;
import com.calrebex.myvector.ui.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordActivity_MembersInjector implements MembersInjector<PasswordActivity> {
  private final Provider<App> appProvider;
  private final Provider<PasswordPresenter> presenterProvider;

  private PasswordActivity_MembersInjector(Provider<App> appProvider, Provider<PasswordPresenter> presenterProvider) {  
    // Checked only when assertions are enabled.
    assert appProvider != null;
    this.appProvider = appProvider;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PasswordActivity instance) {  
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectApp(instance, appProvider);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<PasswordActivity> create(Provider<App> appProvider, Provider<PasswordPresenter> presenterProvider) {  
      return new PasswordActivity_MembersInjector(appProvider, presenterProvider);
  }
}
