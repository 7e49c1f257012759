/*
 * Fills the injected fields of AddExpenseActivity for Dagger from three providers. create builds
 * the injector. injectMembers then runs the base activity's app injection before assigning
 * presenter and imageFiles, the latter from the S3TransferManager provider.
 */
package com.calrebex.myvector.ui.gms.expenses.add;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.calrebex.myvector.App;
import com.calrebex.myvector.storage.S3TransferManager;
import com.calrebex.myvector.ui.base.BaseActivityMembersInjector;

public final class AddExpenseActivity_MembersInjector implements MembersInjector<AddExpenseActivity> {
  private final Provider<App> appProvider;
  private final Provider<ExpenseAddPresenter> presenterProvider;
  private final Provider<S3TransferManager> expenseDataManagerProvider;

  private AddExpenseActivity_MembersInjector(Provider<App> appProvider,
      Provider<ExpenseAddPresenter> presenterProvider,
      Provider<S3TransferManager> expenseDataManagerProvider) {
    // These asserts run only when the JVM enables assertions; otherwise a null provider surfaces
    // later as a NullPointerException in injectMembers.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert expenseDataManagerProvider != null;
    this.expenseDataManagerProvider = expenseDataManagerProvider;
  }

  public static MembersInjector<AddExpenseActivity> create(
      Provider<App> appProvider,
      Provider<ExpenseAddPresenter> presenterProvider,
      Provider<S3TransferManager> expenseDataManagerProvider) {
    return new AddExpenseActivity_MembersInjector(appProvider, presenterProvider, expenseDataManagerProvider);
  }

  @Override
  public void injectMembers(AddExpenseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are injected first, then each get() supplies the value for one field.
    BaseActivityMembersInjector.injectApp(instance, appProvider);
    instance.presenter = presenterProvider.get();
    instance.imageFiles = expenseDataManagerProvider.get();
  }
}
