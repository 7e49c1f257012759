/*
 * Fills an ExpensePdfDialogActivity's injected fields: the app reference through
 * BaseActivityMembersInjector, then presenter and fileUtils, each read from its provider on every
 * injectMembers call. The constructor is private, so create is the way to obtain one; its asserts
 * check the providers only when Java assertions are enabled.
 */
package com.calrebex.myvector.ui.gms.expenses.pdf.dialog;

import com.calrebex.myvector.App;
import com.calrebex.myvector.storage.S3TransferManager;
import com.calrebex.myvector.ui.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpensePdfDialogActivity_MembersInjector implements MembersInjector<ExpensePdfDialogActivity> {
  private final Provider<App> appProvider;

  private final Provider<ExpensePdfPresenter> presenterProvider;

  private final Provider<S3TransferManager> fileUtilsProvider;

  private ExpensePdfDialogActivity_MembersInjector(Provider<App> appProvider, Provider<ExpensePdfPresenter> presenterProvider, Provider<S3TransferManager> fileUtilsProvider) {  
    assert appProvider != null;
    this.appProvider = appProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert fileUtilsProvider != null;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  public static MembersInjector<ExpensePdfDialogActivity> create(Provider<App> appProvider, Provider<ExpensePdfPresenter> presenterProvider, Provider<S3TransferManager> fileUtilsProvider) {  
      return new ExpensePdfDialogActivity_MembersInjector(appProvider, presenterProvider, fileUtilsProvider);
  }

  @Override
  public void injectMembers(ExpensePdfDialogActivity instance) {  
    // A null target fails with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    BaseActivityMembersInjector.injectApp(instance, appProvider);
    instance.presenter = presenterProvider.get();
    instance.fileUtils = fileUtilsProvider.get();
  }
}
