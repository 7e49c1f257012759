/*
 * Assembles the providers for an ExpensePdfDialogActivity and injects them into it on request. The
 * caller fills the public Builder fields with an AppComponent and an
 * ExpensePdfDialogActivityModule, and the public constructor turns them into providers once. Four
 * AppComponent getters feed the graph, each wrapped in a null check: getApp,
 * getPreferencesManager, getActionService, getUploadService and getKeyStore. The dialog's
 * presenter is built from the module's activity together with the ActionService and UploadService
 * providers. The activity injector combines the App provider, the presenter provider and the
 * S3TransferManager provider.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.App;
import com.calrebex.myvector.AppFactory;
import com.calrebex.myvector.AppMembersInjector;
import com.calrebex.myvector.di.module.ExpensePdfDialogActivityModule;
import com.calrebex.myvector.di.module.ProvideExpensePdfDialogActivityFactory;
import com.calrebex.myvector.di2.AppHolder;
import com.calrebex.myvector.di2.AppHolderFactory;
import com.calrebex.myvector.di2.AppHolderMembersInjector;
import com.calrebex.myvector.domain.service2.ActionService;
import com.calrebex.myvector.domain.service2.UploadService;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.storage.S3TransferManager;
import com.calrebex.myvector.ui.gms.expenses.pdf.dialog.ExpensePdfDialogActivity;
import com.calrebex.myvector.ui.gms.expenses.pdf.dialog.ExpensePdfDialogActivity_MembersInjector;
import com.calrebex.myvector.ui.gms.expenses.pdf.dialog.ExpensePdfPresenter;
import com.calrebex.myvector.ui.gms.expenses.pdf.dialog.ExpensePdfPresenter_Factory;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExpensePdfDialogActivityComponent implements ExpensePdfDialogActivitySubcomponent {
  private MembersInjector<AppHolder> appModuleProvider;

  private Provider<App> appProvider;

  private Provider<AppHolder> repositoryProvider;

  private Provider<PreferenceStore> networkProvider;

  private MembersInjector<App> serviceProvider;

  private Provider<App> contextProvider;

  private Provider<ExpensePdfDialogActivity> activityProvider;

  private Provider<ActionService> expenseRepositoryProvider;

  private Provider<UploadService> expenseUseCaseProvider;

  private Provider<ExpensePdfPresenter> presenterProvider;

  private Provider<S3TransferManager> userProvider;

  private MembersInjector<ExpensePdfDialogActivity> pdfInjector;

  private ExpensePdfDialogActivityComponent(Builder builder) {
    // With assertions disabled, a null builder passes this line and fails in initialize when the
    // first anonymous Factory reads builder.appComponent.
    assert builder != null;
    initialize(builder);
  }

  // Accessor used by callers outside this class to build the component.
  public ExpensePdfDialogActivityComponent(Builder builder, byte unused) {
    this(builder);
  }

  public static Builder builder() {
    // Both Builder fields start as null. The caller must set them before constructing, because
    // initialize reads them at once.
    return new Builder((byte) 0);
  }

  /**
   * Suppresses the unchecked warning from the cast of MembersInjectors.noOp(). Statements are
   * ordered so that every create call receives providers that are already assigned. For example,
   * presenterProvider needs activityProvider, expenseRepositoryProvider and
   * expenseUseCaseProvider, and all three are set above it.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {

    this.appProvider = new Factory<App>() {
      // Captures the AppComponent when this Factory is constructed. Each anonymous Factory keeps
      // its own copy of the reference rather than reading the Builder later.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public App get() {
        // Each get() calls getApp() afresh, and a null result throws a NullPointerException
        // carrying this message.
        return Preconditions.checkNotNull(
            appComponent.getApp(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appModuleProvider = AppHolderMembersInjector.create(appProvider);
    this.repositoryProvider = AppHolderFactory.create(appModuleProvider);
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
    this.activityProvider = ProvideExpensePdfDialogActivityFactory.create(builder.module);
    // Supplies the ActionService through AppComponent.getActionService(). It is the second
    // argument after the activity in the presenter factory call.
    this.expenseRepositoryProvider = new Factory<ActionService>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ActionService get() {
        return Preconditions.checkNotNull(
            appComponent.getActionService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Supplies the UploadService from AppComponent.getUploadService(). It goes to the presenter
    // and not to the activity injector.
    this.expenseUseCaseProvider = new Factory<UploadService>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UploadService get() {
        return Preconditions.checkNotNull(
            appComponent.getUploadService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The arguments are positional and must match the factory's parameter order: the no-op
    // injector, the activity, the ActionService and the UploadService. The no-op injector leaves
    // the presenter with only what this factory passes in.
    this.presenterProvider = ExpensePdfPresenter_Factory.create((MembersInjector<ExpensePdfPresenter>) MembersInjectors.<ExpensePdfPresenter>noOp(), activityProvider, expenseRepositoryProvider, expenseUseCaseProvider);
    // Built only after presenterProvider. It feeds the activity injector directly, handing it the
    // S3TransferManager that AppComponent.getKeyStore() returns.
    this.userProvider = new Factory<S3TransferManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public S3TransferManager get() {
        return Preconditions.checkNotNull(
            appComponent.getKeyStore(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.pdfInjector = ExpensePdfDialogActivity_MembersInjector.create(contextProvider, presenterProvider, userProvider);
  }

  @Override
  public void inject(ExpensePdfDialogActivity activity) {
    // Delegates to pdfInjector, whose sources are contextProvider, presenterProvider and
    // userProvider, in that order.
    pdfInjector.injectMembers(activity);
  }

  public static final class Builder {
    public ExpensePdfDialogActivityModule module;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * The byte parameter carries no value. It only separates this package-visible constructor from
     * the private one.
     */
    Builder(byte unused) {
      this();
    }
  }
}
