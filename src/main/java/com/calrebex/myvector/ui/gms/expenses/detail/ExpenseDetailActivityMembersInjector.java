package com.calrebex.myvector.ui.gms.expenses.detail;

import com.calrebex.myvector.App;
import com.calrebex.myvector.ui.base.BaseActivityMembersInjector;

/**
 * Sets the app through BaseActivityMembersInjector, then a presenter taken from the provider.
 */
public final class ExpenseDetailActivityMembersInjector implements a.a_2<ExpenseDetailActivity> {
  private final javax.a.a_2<App> appProvider;
  private final javax.a.a_2<ExpenseDetailPresenter> presenterProvider;

  private ExpenseDetailActivityMembersInjector(javax.a.a_2<App> appProvider, javax.a.a_2<ExpenseDetailPresenter> presenterProvider) { 
    // These asserts run only with assertions enabled; otherwise a null provider is stored and
    // fails at injection time.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static a.a_2<ExpenseDetailActivity> create(javax.a.a_2<App> appProvider, javax.a.a_2<ExpenseDetailPresenter> presenterProvider) { 
    return new ExpenseDetailActivityMembersInjector(appProvider, presenterProvider);
  }

  @Override
  public void a(ExpenseDetailActivity instance) { 
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectApp(instance, appProvider);
    instance.presenter = presenterProvider.a();
  }
}
