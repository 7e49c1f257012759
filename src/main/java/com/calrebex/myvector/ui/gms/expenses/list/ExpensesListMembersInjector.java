/*
 * Fills the injected fields of the expenses list activity: after a null check it delegates the App
 * field to the base activity injector, then takes one presenter and one transfer manager from
 * their providers. Instances come only from create, since the constructor is private.
 */
package com.calrebex.myvector.ui.gms.expenses.list;

import com.calrebex.myvector.App;
import com.calrebex.myvector.storage.S3TransferManager;
import com.calrebex.myvector.ui.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpensesListMembersInjector implements MembersInjector {
  private final Provider<App> appProvider;

  private final Provider<ExpensesListPresenter> presenterProvider;

  private final Provider<S3TransferManager> dataProvider;

  private ExpensesListMembersInjector(
      Provider<App> appProvider,
      Provider<ExpensesListPresenter> presenterProvider,
      Provider<S3TransferManager> dataProvider) {
    // These checks take effect only when assertions are enabled in the JVM.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<ExpensesListActivity> create(
      Provider<App> appProvider,
      Provider<ExpensesListPresenter> presenterProvider,
      Provider<S3TransferManager> dataProvider) {
    return new ExpensesListMembersInjector(
        appProvider, presenterProvider, dataProvider);
  }

  @Override
  public final void injectMembers(Object o) {
    // Casting null succeeds in Java, so a null argument gets past the cast and reaches the
    // explicit exception below.
    final ExpensesListActivity instance = (ExpensesListActivity) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectApp(instance, appProvider);
    instance.presenter = presenterProvider.get();
    instance.dataSource = dataProvider.get();
  }
}
