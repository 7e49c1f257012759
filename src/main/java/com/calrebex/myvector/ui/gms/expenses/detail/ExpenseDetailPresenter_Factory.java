package com.calrebex.myvector.ui.gms.expenses.detail;

import com.calrebex.myvector.storage.S3TransferManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds a new presenter on every call from the activity and S3TransferManager providers, then
 * passes it with presenterMembersInjector to MembersInjectors.injectMembers.
 */
public final class ExpenseDetailPresenter_Factory implements Factory<ExpenseDetailPresenter> {
  private final MembersInjector<ExpenseDetailPresenter> presenterMembersInjector;
  private final Provider<ExpenseDetailActivity> activityProvider;
  private final Provider<S3TransferManager> repositoryProvider;

  private ExpenseDetailPresenter_Factory(
      MembersInjector<ExpenseDetailPresenter> presenterMembersInjector, 
      Provider<ExpenseDetailActivity> activityProvider, 
      Provider<S3TransferManager> repositoryProvider) {
    // These asserts only run with assertions enabled; a null provider otherwise fails on the first
    // call to get().
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ExpenseDetailPresenter get() {
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new ExpenseDetailPresenter(activityProvider.get(), repositoryProvider.get()));
  }

  public static Factory<ExpenseDetailPresenter> create(
      MembersInjector<ExpenseDetailPresenter> presenterMembersInjector, 
      Provider<ExpenseDetailActivity> activityProvider, 
      Provider<S3TransferManager> repositoryProvider) {
    return new ExpenseDetailPresenter_Factory(presenterMembersInjector, activityProvider, repositoryProvider);
  }
}
