/*
 * Wires the ExpensesListActivity and its presenter to services exposed by an AppComponent, then
 * injects the activity when asked. A caller assigns the public Builder fields, the AppComponent
 * and an ExpensesListActivityModule, and passes the Builder to the public constructor. That
 * constructor builds every provider once in initialize. The App reaches the activity through the
 * AppHolder and App injectors and AppFactory. The presenter is built from the module's activity
 * plus six service providers. The activity injector receives the App provider, the presenter
 * provider and an S3TransferManager provider. The PreferenceStore provider is one shared instance,
 * passed both to the App injector and to the presenter factory.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.App;
import com.calrebex.myvector.AppFactory;
import com.calrebex.myvector.AppMembersInjector;
import com.calrebex.myvector.di.module.ExpensesListActivityModule;
import com.calrebex.myvector.di.module.ProvideExpensesListActivityFactory;
import com.calrebex.myvector.di2.AppHolder;
import com.calrebex.myvector.di2.AppHolderFactory;
import com.calrebex.myvector.di2.AppHolderMembersInjector;
import com.calrebex.myvector.domain.service2.ActionService;
import com.calrebex.myvector.domain.service2.RegistrationService;
import com.calrebex.myvector.domain.service2.SessionHandler;
import com.calrebex.myvector.domain.service2.UploadService;
import com.calrebex.myvector.utils.StringProvider;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.storage.S3TransferManager;
import com.calrebex.myvector.ui.gms.expenses.list.ExpensesListActivity;
import com.calrebex.myvector.ui.gms.expenses.list.ExpensesListMembersInjector;
import com.calrebex.myvector.ui.gms.expenses.list.ExpensesListPresenter;
import com.calrebex.myvector.ui.gms.expenses.list.ExpensesListPresenterFactory;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExpensesListActivityComponent implements ExpensesListActivitySubcomponent {
  private MembersInjector<AppHolder> appModuleProvider;

  private Provider<App> appProvider;

  private Provider<AppHolder> repositoryProvider;

  private Provider<PreferenceStore> networkProvider;

  private MembersInjector<App> serviceProvider;

  private Provider<App> contextProvider;

  private Provider<ExpensesListActivity> activityProvider;

  private Provider<ActionService> expenseRepositoryProvider;

  private Provider<RegistrationService> expenseListUseCaseProvider;

  private Provider<SessionHandler> expenseCategoryProvider;

  private Provider<StringProvider> settingsProvider;

  private Provider<UploadService> userProvider;

  private Provider<ExpensesListPresenter> presenterProvider;

  private Provider<S3TransferManager> networkStatusProvider;

  private MembersInjector<ExpensesListActivity> listInjector;

  private ExpensesListActivityComponent(Builder builder) {
    // Only checked with assertions enabled; otherwise a null builder leads to a
    // NullPointerException once initialize creates the first Factory.
    assert builder != null;
    initialize(builder);
  }

  // Accessor used by callers outside this class to build the component.
  public ExpensesListActivityComponent(Builder builder, byte unused) {
    this(builder);
  }

  public static Builder builder() {
    // Starts with module and appComponent null. initialize dereferences module through the
    // activity factory call and copies appComponent into every anonymous Factory, so both must be
    // set first.
    return new Builder((byte) 0);
  }

  /**
   * Suppresses the unchecked warning raised by the noOp() cast. Every provider is assigned before
   * any later line uses it. For example, networkProvider is created before both serviceProvider
   * and presenterProvider, and those two receive the same instance.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {

    this.appProvider = new Factory<App>() {
      // The AppComponent reference is fixed at construction of this Factory, so a later change to
      // builder.appComponent is not seen by it.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public App get() {
        // getApp() runs on every get() call. A null result becomes a NullPointerException with
        // this message.
        return Preconditions.checkNotNull(
            appComponent.getApp(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appModuleProvider = AppHolderMembersInjector.create(appProvider);
    this.repositoryProvider = AppHolderFactory.create(appModuleProvider);
    // This single PreferenceStore provider is passed both to AppMembersInjector and to the
    // presenter factory, so both draw from getPreferencesManager().
    this.networkProvider = new Factory<PreferenceStore>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PreferenceStore get() {
        return Preconditions.checkNotNull(
            appComponent.getPreferencesManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.serviceProvider = AppMembersInjector.create(repositoryProvider, networkProvider);
    this.contextProvider = AppFactory.create(serviceProvider);
    this.activityProvider = ProvideExpensesListActivityFactory.create(builder.module);
    this.expenseRepositoryProvider = new Factory<ActionService>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ActionService get() {
        return Preconditions.checkNotNull(
            appComponent.getActionService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Supplies the RegistrationService from AppComponent.getRegistrationService(). It is the
    // presenter factory's third dependency after the activity and the ActionService.
    this.expenseListUseCaseProvider = new Factory<RegistrationService>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RegistrationService get() {
        return Preconditions.checkNotNull(
            appComponent.getRegistrationService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Supplies the SessionHandler from AppComponent.getSessionHandler(). It sits between the
    // RegistrationService and the PreferenceStore in the presenter's argument list.
    this.expenseCategoryProvider = new Factory<SessionHandler>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SessionHandler get() {
        return Preconditions.checkNotNull(
            appComponent.getSessionHandler(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Supplies the StringProvider that AppComponent.getFileService() returns. It is used only by
    // the presenter.
    this.settingsProvider = new Factory<StringProvider>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public StringProvider get() {
        return Preconditions.checkNotNull(
            appComponent.getFileService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Supplies the UploadService from AppComponent.getUploadService(). It is the presenter's last
    // argument.
    this.userProvider = new Factory<UploadService>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UploadService get() {
        return Preconditions.checkNotNull(
            appComponent.getUploadService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Arguments are positional: no-op injector, activity, ActionService, RegistrationService,
    // SessionHandler, PreferenceStore, StringProvider, UploadService. Every dependency type here
    // is distinct, so swapping two of them does not compile. The no-op injector adds no field
    // injection after construction.
    this.presenterProvider = ExpensesListPresenterFactory.create((MembersInjector<ExpensesListPresenter>) MembersInjectors.<ExpensesListPresenter>noOp(), activityProvider, expenseRepositoryProvider, expenseListUseCaseProvider, expenseCategoryProvider, networkProvider, settingsProvider, userProvider);
    // Supplies the S3TransferManager that AppComponent.getKeyStore() returns. It goes to the
    // activity injector, not to the presenter.
    this.networkStatusProvider = new Factory<S3TransferManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public S3TransferManager get() {
        return Preconditions.checkNotNull(
            appComponent.getKeyStore(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.listInjector = ExpensesListMembersInjector.create(contextProvider, presenterProvider, networkStatusProvider);
  }

  @Override
  public void inject(ExpensesListActivity activity) {
    // Delegates to listInjector, which was created from contextProvider, presenterProvider and
    // networkStatusProvider.
    listInjector.injectMembers(activity);
  }

  public static final class Builder {
    public ExpensesListActivityModule module;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * The ignored byte only distinguishes this constructor from the private no-argument one.
     */
    Builder(byte unused) {
      this();
    }
  }
}
