package com.calrebex.myvector.ui.gms.expenses.add;

import com.calrebex.myvector.domain.service2.FilterService;
import com.calrebex.myvector.domain.service2.ImputacionService;
import com.calrebex.myvector.domain.service2.ItemService;
import com.calrebex.myvector.domain.service2.ListService;
import com.calrebex.myvector.domain.service2.LookupService;
import com.calrebex.myvector.domain.service2.RecordService;
import com.calrebex.myvector.domain.service2.RegistrationService;
import com.calrebex.myvector.storage.S3TransferManager;

/**
 * Each call to a() builds a new ExpenseAddPresenter from the ten providers. It passes the
 * presenter with membersInjector to a.a.b_2.a.
 */
public final class ExpenseAddPresenter_Factory implements a.a.a_2<ExpenseAddPresenter> {
  private final a.a_2<ExpenseAddPresenter> membersInjector;
  private final javax.a.a_2<AddExpenseActivity> activityProvider;
  private final javax.a.a_2<ListService> listServiceProvider;
  private final javax.a.a_2<RecordService> recordServiceProvider;
  private final javax.a.a_2<ImputacionService> imputacionServiceProvider;
  private final javax.a.a_2<LookupService> lookupServiceProvider;
  private final javax.a.a_2<FilterService> filterServiceProvider;
  private final javax.a.a_2<ItemService> itemServiceProvider;
  private final javax.a.a_2<RegistrationService> registrationServiceProvider;
  private final javax.a.a_2<S3TransferManager> s3TransferManagerProvider;

  private ExpenseAddPresenter_Factory(
      a.a_2<ExpenseAddPresenter> membersInjector,
      javax.a.a_2<AddExpenseActivity> activityProvider,
      javax.a.a_2<ListService> listServiceProvider,
      javax.a.a_2<RecordService> recordServiceProvider,
      javax.a.a_2<ImputacionService> imputacionServiceProvider,
      javax.a.a_2<LookupService> lookupServiceProvider,
      javax.a.a_2<FilterService> filterServiceProvider,
      javax.a.a_2<ItemService> itemServiceProvider,
      javax.a.a_2<RegistrationService> registrationServiceProvider,
      javax.a.a_2<S3TransferManager> s3TransferManagerProvider) {
    // These checks run only with assertions enabled. Otherwise a null provider is stored and fails
    // later when a() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert listServiceProvider != null;
    this.listServiceProvider = listServiceProvider;
    assert recordServiceProvider != null;
    this.recordServiceProvider = recordServiceProvider;
    assert imputacionServiceProvider != null;
    this.imputacionServiceProvider = imputacionServiceProvider;
    assert lookupServiceProvider != null;
    this.lookupServiceProvider = lookupServiceProvider;
    assert filterServiceProvider != null;
    this.filterServiceProvider = filterServiceProvider;
    assert itemServiceProvider != null;
    this.itemServiceProvider = itemServiceProvider;
    assert registrationServiceProvider != null;
    this.registrationServiceProvider = registrationServiceProvider;
    assert s3TransferManagerProvider != null;
    this.s3TransferManagerProvider = s3TransferManagerProvider;
  }

  /**
   * The constructor is private, so this is the only way to get an instance.
   */
  public static a.a.a_2<ExpenseAddPresenter> create(
      a.a_2<ExpenseAddPresenter> membersInjector,
      javax.a.a_2<AddExpenseActivity> activityProvider,
      javax.a.a_2<ListService> listServiceProvider,
      javax.a.a_2<RecordService> recordServiceProvider,
      javax.a.a_2<ImputacionService> imputacionServiceProvider,
      javax.a.a_2<LookupService> lookupServiceProvider,
      javax.a.a_2<FilterService> filterServiceProvider,
      javax.a.a_2<ItemService> itemServiceProvider,
      javax.a.a_2<RegistrationService> registrationServiceProvider,
      javax.a.a_2<S3TransferManager> s3TransferManagerProvider) {
    return new ExpenseAddPresenter_Factory(
        membersInjector,
        activityProvider,
        listServiceProvider,
        recordServiceProvider,
        imputacionServiceProvider,
        lookupServiceProvider,
        filterServiceProvider,
        itemServiceProvider,
        registrationServiceProvider,
        s3TransferManagerProvider);
  }

  @Override
  public ExpenseAddPresenter a() {
    // Arguments follow the ExpenseAddPresenter constructor order. Each provider is read once per
    // call.
    return a.a.b_2.a(
        membersInjector,
        new ExpenseAddPresenter(
            activityProvider.a(),
            listServiceProvider.a(),
            recordServiceProvider.a(),
            imputacionServiceProvider.a(),
            lookupServiceProvider.a(),
            filterServiceProvider.a(),
            itemServiceProvider.a(),
            registrationServiceProvider.a(),
            s3TransferManagerProvider.a()));
  }
}
