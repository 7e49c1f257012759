package com.calrebex.myvector.ui.gms.expenses.detail;

import com.calrebex.myvector.storage.S3TransferManager;

/**
 * Builds a new presenter on every call from the activity and S3TransferManager providers, then
 * passes it with presenterMembersInjector to a.a.b_2.a.
 */
public final class ExpenseDetailPresenter_Factory implements a.a.a_2<ExpenseDetailPresenter> {
  private final a.a_2<ExpenseDetailPresenter> presenterMembersInjector;
  private final javax.a.a_2<ExpenseDetailActivity> activityProvider;
  private final javax.a.a_2<S3TransferManager> repositoryProvider;

  private ExpenseDetailPresenter_Factory(
      a.a_2<ExpenseDetailPresenter> presenterMembersInjector, 
      javax.a.a_2<ExpenseDetailActivity> activityProvider, 
      javax.a.a_2<S3TransferManager> repositoryProvider) {
    // These asserts only run with assertions enabled; a null provider otherwise fails on the first
    // call to a().
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ExpenseDetailPresenter a() {
    return a.a.b_2.a(
        presenterMembersInjector,
        new ExpenseDetailPresenter(activityProvider.a(), repositoryProvider.a()));
  }

  public static a.a.a_2<ExpenseDetailPresenter> create(
      a.a_2<ExpenseDetailPresenter> presenterMembersInjector, 
      javax.a.a_2<ExpenseDetailActivity> activityProvider, 
      javax.a.a_2<S3TransferManager> repositoryProvider) {
    return new ExpenseDetailPresenter_Factory(presenterMembersInjector, activityProvider, repositoryProvider);
  }
}
