/*
 * Dagger factory for ExpenseAddPresenter. create only stores the members injector and the nine
 * providers, and no provider is called until get(). get() calls each provider once per presenter,
 * so each dependency is shared or fresh according to how its provider behaves.
 */
package com.calrebex.myvector.ui.gms.expenses.add;

import com.calrebex.myvector.domain.service2.FilterService;
import com.calrebex.myvector.domain.service2.ImputacionService;
import com.calrebex.myvector.domain.service2.ItemService;
import com.calrebex.myvector.domain.service2.ListService;
import com.calrebex.myvector.domain.service2.LookupService;
import com.calrebex.myvector.domain.service2.RecordService;
import com.calrebex.myvector.domain.service2.RegistrationService;
import com.calrebex.myvector.storage.S3TransferManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Each call to get() builds a new ExpenseAddPresenter from the ten providers. It passes the
 * presenter with membersInjector to MembersInjectors.injectMembers.
 */
public final class ExpenseAddPresenter_Factory implements Factory<ExpenseAddPresenter> {
  /**
   * Applies field and method injection to the presenter after its constructor has run.
   */
  private final MembersInjector<ExpenseAddPresenter> membersInjector;
  /**
   * One provider for each parameter of the presenter constructor, in the same order.
   */
  private final Provider<AddExpenseActivity> activityProvider;
  private final Provider<ListService> listServiceProvider;
  private final Provider<RecordService> recordServiceProvider;
  private final Provider<ImputacionService> imputacionServiceProvider;
  private final Provider<LookupService> lookupServiceProvider;
  private final Provider<FilterService> filterServiceProvider;
  private final Provider<ItemService> itemServiceProvider;
  private final Provider<RegistrationService> registrationServiceProvider;
  private final Provider<S3TransferManager> s3TransferManagerProvider;

  /**
   * Private, so instances come only from create.
   */
  private ExpenseAddPresenter_Factory(
      MembersInjector<ExpenseAddPresenter> membersInjector,
      Provider<AddExpenseActivity> activityProvider,
      Provider<ListService> listServiceProvider,
      Provider<RecordService> recordServiceProvider,
      Provider<ImputacionService> imputacionServiceProvider,
      Provider<LookupService> lookupServiceProvider,
      Provider<FilterService> filterServiceProvider,
      Provider<ItemService> itemServiceProvider,
      Provider<RegistrationService> registrationServiceProvider,
      Provider<S3TransferManager> s3TransferManagerProvider) {
    // These checks run only with assertions enabled. Otherwise a null provider is stored and fails
    // later when get() uses it.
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
   * Static entry point that wraps the providers without calling any of them.
   */
  public static Factory<ExpenseAddPresenter> create(
      MembersInjector<ExpenseAddPresenter> membersInjector,
      Provider<AddExpenseActivity> activityProvider,
      Provider<ListService> listServiceProvider,
      Provider<RecordService> recordServiceProvider,
      Provider<ImputacionService> imputacionServiceProvider,
      Provider<LookupService> lookupServiceProvider,
      Provider<FilterService> filterServiceProvider,
      Provider<ItemService> itemServiceProvider,
      Provider<RegistrationService> registrationServiceProvider,
      Provider<S3TransferManager> s3TransferManagerProvider) {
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

  /**
   * Providers are called in constructor argument order; if one throws, no presenter is built and
   * members injection does not run.
   */
  @Override
  public ExpenseAddPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new ExpenseAddPresenter(
            activityProvider.get(),
            listServiceProvider.get(),
            recordServiceProvider.get(),
            imputacionServiceProvider.get(),
            lookupServiceProvider.get(),
            filterServiceProvider.get(),
            itemServiceProvider.get(),
            registrationServiceProvider.get(),
            s3TransferManagerProvider.get()));
  }
}
