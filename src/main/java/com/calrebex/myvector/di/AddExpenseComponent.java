/*
 * Wires the add-expense screen: inject hands an AddExpenseActivity to a members injector that
 * supplies it an App, an ExpenseAddPresenter and an S3TransferManager. initialize builds all
 * providers once, at construction, each from providers already assigned, so the order of its steps
 * must be kept. The seven services and the S3TransferManager are read through the AppComponent in
 * Builder.appModule, while the activity comes from Builder.expenseModule. The S3TransferManager
 * provider feeds both the presenter and the activity.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.App;
import com.calrebex.myvector.AppFactory;
import com.calrebex.myvector.AppMembersInjector;
import com.calrebex.myvector.di2.AppHolder;
import com.calrebex.myvector.di2.AppHolderFactory;
import com.calrebex.myvector.di2.AppHolderMembersInjector;
import com.calrebex.myvector.di.module.AddExpenseActivityFactory;
import com.calrebex.myvector.di.module.AddExpenseActivityModule;
import com.calrebex.myvector.domain.service2.FilterService;
import com.calrebex.myvector.domain.service2.ImputacionService;
import com.calrebex.myvector.domain.service2.ItemService;
import com.calrebex.myvector.domain.service2.ListService;
import com.calrebex.myvector.domain.service2.LookupService;
import com.calrebex.myvector.domain.service2.RecordService;
import com.calrebex.myvector.domain.service2.RegistrationService;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.storage.S3TransferManager;
import com.calrebex.myvector.ui.gms.expenses.add.AddExpenseActivity;
import com.calrebex.myvector.ui.gms.expenses.add.AddExpenseActivity_MembersInjector;
import com.calrebex.myvector.ui.gms.expenses.add.ExpenseAddPresenter;
import com.calrebex.myvector.ui.gms.expenses.add.ExpenseAddPresenter_Factory;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddExpenseComponent implements AddExpenseActivitySubcomponent {
  private Provider<App> appProvider;

  private MembersInjector<AppHolder> appHolderMembersInjector;

  private Provider<AppHolder> appHolderProvider;

  private Provider<PreferenceStore> prefsProvider;

  private MembersInjector<App> appMembersInjector;

  private Provider<App> appSingletonProvider;

  private Provider<AddExpenseActivity> addExpenseActivityProvider;

  private Provider<ListService> expenseRepositoryProvider;

  private Provider<RecordService> expenseUseCaseProvider;

  private Provider<ImputacionService> expenseListUseCaseProvider;

  private Provider<LookupService> expenseDeleteUseCaseProvider;

  private Provider<FilterService> expenseUpdateUseCaseProvider;

  private Provider<ItemService> expenseCategoryUseCaseProvider;

  private Provider<RegistrationService> expenseSaveUseCaseProvider;

  private Provider<S3TransferManager> settingsRepositoryProvider;

  private Provider<ExpenseAddPresenter> addExpenseViewModelProvider;

  private MembersInjector<AddExpenseActivity> addExpenseMembersInjector;

  private AddExpenseComponent(Builder builder) {
    // Assertions may be disabled; a null builder then fails with NullPointerException inside
    // initialize, when the first factory copies builder.appModule.
    assert builder != null;
    initialize(builder);
  }

  // The byte parameter only tells this public constructor apart from the private one.
  public AddExpenseComponent(Builder builder, byte unused) {
    this(builder);
  }

  /**
   * Both Builder fields start null and must be assigned before the builder reaches the public
   * constructor, because initialize reads them only once.
   */
  public static Builder builder() {
    return new Builder((byte) 0);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The module reference is captured when the factory is created; if it is null, the failure
    // comes at get(), not during construction.
    this.appProvider =
        new Factory<App>() {
          private final AppComponent appModule = builder.appModule;

          @Override
          public App get() {
            return Preconditions.checkNotNull(
                appModule.getApp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // appHolderProvider needs this injector and this injector needs appProvider, so these
    // assignments cannot be reordered; an unassigned field would be passed as null.
    this.appHolderMembersInjector = AppHolderMembersInjector.create(appProvider);

    this.appHolderProvider = AppHolderFactory.create(appHolderMembersInjector);

    this.prefsProvider =
        new Factory<PreferenceStore>() {
          private final AppComponent appModule = builder.appModule;

          @Override
          public PreferenceStore get() {
            return Preconditions.checkNotNull(
                appModule.getPreferencesManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appMembersInjector = AppMembersInjector.create(appHolderProvider, prefsProvider);

    // This App, from AppFactory with an injector fed by the AppHolder and PreferenceStore
    // providers, is the one handed to the activity; appProvider only feeds AppHolder.
    this.appSingletonProvider = AppFactory.create(appMembersInjector);

    // Only the activity comes from expenseModule; every other dependency goes through appModule.
    this.addExpenseActivityProvider = AddExpenseActivityFactory.create(builder.expenseModule);

    // This and the next six factories share one pattern: each get() calls the matching
    // AppComponent getter again, nothing is cached here, and a null result throws
    // NullPointerException with the message.
    this.expenseRepositoryProvider =
        new Factory<ListService>() {
          private final AppComponent appModule = builder.appModule;

          @Override
          public ListService get() {
            return Preconditions.checkNotNull(
                appModule.getListService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.expenseUseCaseProvider =
        new Factory<RecordService>() {
          private final AppComponent appModule = builder.appModule;

          @Override
          public RecordService get() {
            return Preconditions.checkNotNull(
                appModule.getRecordService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.expenseListUseCaseProvider =
        new Factory<ImputacionService>() {
          private final AppComponent appModule = builder.appModule;

          @Override
          public ImputacionService get() {
            return Preconditions.checkNotNull(
                appModule.getImputacionService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.expenseDeleteUseCaseProvider =
        new Factory<LookupService>() {
          private final AppComponent appModule = builder.appModule;

          @Override
          public LookupService get() {
            return Preconditions.checkNotNull(
                appModule.getLookupService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.expenseUpdateUseCaseProvider =
        new Factory<FilterService>() {
          private final AppComponent appModule = builder.appModule;

          @Override
          public FilterService get() {
            return Preconditions.checkNotNull(
                appModule.getFilterService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.expenseCategoryUseCaseProvider =
        new Factory<ItemService>() {
          private final AppComponent appModule = builder.appModule;

          @Override
          public ItemService get() {
            return Preconditions.checkNotNull(
                appModule.getItemService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.expenseSaveUseCaseProvider =
        new Factory<RegistrationService>() {
          private final AppComponent appModule = builder.appModule;

          @Override
          public RegistrationService get() {
            return Preconditions.checkNotNull(
                appModule.getRegistrationService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The null check runs before the cast, so a null gives NullPointerException, while a non-null
    // result of getKeyStore that is not an S3TransferManager gives ClassCastException on every
    // get().
    this.settingsRepositoryProvider =
        new Factory<S3TransferManager>() {
          private final AppComponent appModule = builder.appModule;

          @Override
          public S3TransferManager get() {
            return (S3TransferManager) Preconditions.checkNotNull(
                appModule.getKeyStore(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Arguments are positional; when editing, match each provider by its declared type, since the
    // field names do not follow those types.
    this.addExpenseViewModelProvider =
        ExpenseAddPresenter_Factory.create(
            MembersInjectors.<ExpenseAddPresenter>noOp(),
            addExpenseActivityProvider,
            expenseRepositoryProvider,
            expenseUseCaseProvider,
            expenseListUseCaseProvider,
            expenseDeleteUseCaseProvider,
            expenseUpdateUseCaseProvider,
            expenseCategoryUseCaseProvider,
            expenseSaveUseCaseProvider,
            settingsRepositoryProvider);

    // settingsRepositoryProvider goes to the activity directly as well as through the presenter
    // provider, so each path calls getKeyStore on its own.
    this.addExpenseMembersInjector =
        AddExpenseActivity_MembersInjector.create(
            appSingletonProvider, addExpenseViewModelProvider, settingsRepositoryProvider);
  }

  @Override
  public void inject(AddExpenseActivity activity) {
    // The providers built in initialize are shared by every activity passed to this method.
    addExpenseMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    public AppComponent appModule;

    /**
     * Read once, at construction, by AddExpenseActivityFactory; assigning it later has no effect
     * on an existing component.
     */
    public AddExpenseActivityModule expenseModule;

    private Builder() {}

    Builder(byte unused) {
      this();
    }
  }
}
