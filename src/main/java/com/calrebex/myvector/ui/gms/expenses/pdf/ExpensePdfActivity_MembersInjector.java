/*
 * Fills an expenses PDF activity's injected fields: the app through the base activity's injector,
 * and the presenter from its provider.
 */
package com.calrebex.myvector.ui.gms.expenses.pdf;

import dagger.MembersInjector;

import com.calrebex.myvector.App;
import com.calrebex.myvector.ui.base.BaseActivityMembersInjector;

import javax.inject.Provider;

public final class ExpensePdfActivity_MembersInjector implements MembersInjector<ExpensePdfActivity> {
  private final Provider<App> appProvider;
  private final Provider<ExpensePdfPresenter> presenterProvider;

  /**
   * The asserts check the providers only when assertions are enabled.
   */
  private ExpensePdfActivity_MembersInjector(Provider<App> appProvider, Provider<ExpensePdfPresenter> presenterProvider) {
    assert appProvider != null;
    this.appProvider = appProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExpensePdfActivity> create(Provider<App> appProvider, Provider<ExpensePdfPresenter> presenterProvider) {
    return new ExpensePdfActivity_MembersInjector(appProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ExpensePdfActivity instance) {
    // A null activity throws before anything is set. Otherwise the app is injected first, then the
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectApp(instance, appProvider);
    // Each injection stores whatever object the provider returns at that moment.
    instance.presenter = presenterProvider.get();
  }

}
