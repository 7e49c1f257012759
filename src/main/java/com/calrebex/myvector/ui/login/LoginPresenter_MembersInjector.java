/*
 * Sets the presenter's sessionCookieManager from a provider. LoginPresenter_Factory runs this
 * right after the constructor, and login() clears cookies through that field.
 */
package com.calrebex.myvector.ui.login;

import com.calrebex.myvector.storage.SessionCookieManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives the presenter the session cookie manager.
 */
public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<SessionCookieManager> sessionCookieManagerProvider;

  private LoginPresenter_MembersInjector(Provider<SessionCookieManager> sessionCookieManagerProvider) {
    assert sessionCookieManagerProvider != null;
    this.sessionCookieManagerProvider = sessionCookieManagerProvider;
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Null is rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called on every injection, so each presenter gets whatever that provider
    // returns at that moment.
    instance.sessionCookieManager = sessionCookieManagerProvider.get();
  }

  public static MembersInjector<LoginPresenter> create(Provider<SessionCookieManager> sessionCookieManagerProvider) {
    return new LoginPresenter_MembersInjector(sessionCookieManagerProvider);
  }
}
