/*
 * Injects an ExpenseDetailActivity in two steps. It first sets the base activity's App from
 * appProvider through BaseActivityMembersInjector, then takes a presenter from presenterProvider
 * and stores it in the activity's presenter field.
 */
package com.calrebex.myvector.ui.gms.expenses.detail;

import com.calrebex.myvector.App;
import com.calrebex.myvector.ui.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpenseDetailActivityMembersInjector implements MembersInjector<ExpenseDetailActivity> {
  private final Provider<App> appProvider;
  private final Provider<ExpenseDetailPresenter> presenterProvider;

  private ExpenseDetailActivityMembersInjector(Provider<App> appProvider, Provider<ExpenseDetailPresenter> presenterProvider) { 
    assert appProvider != null;
    this.appProvider = appProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExpenseDetailActivity> create(Provider<App> appProvider, Provider<ExpenseDetailPresenter> presenterProvider) { 
    return new ExpenseDetailActivityMembersInjector(appProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ExpenseDetailActivity instance) { 
    // A null activity fails at once instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectApp(instance, appProvider);
    // Whatever presenterProvider.get() returns becomes the presenter that the activity later hands
    // out through createPresenter.
    instance.presenter = presenterProvider.get();
  }
}
