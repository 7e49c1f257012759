/*
 * Builds the injector for ExpenseDetailActivity from a parent AppComponent and
 * ExpenseDetailActivityModule. App, PreferenceStore and S3TransferManager are fetched from the
 * parent through Factory wrappers that call its getters on each get() and throw on null. They feed
 * a rebuilt App provider and an ExpenseDetailPresenter provider made from the activity and the S3
 * transfer manager. inject(activity) hands both to the activity's members injector.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.App;
import com.calrebex.myvector.AppFactory;
import com.calrebex.myvector.AppMembersInjector;
import com.calrebex.myvector.di.module.ExpenseDetailActivityModule;
import com.calrebex.myvector.di.module.ProvideExpenseDetailActivityFactory;
import com.calrebex.myvector.di2.AppHolder;
import com.calrebex.myvector.di2.AppHolderFactory;
import com.calrebex.myvector.di2.AppHolderMembersInjector;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.storage.S3TransferManager;
import com.calrebex.myvector.ui.gms.expenses.detail.ExpenseDetailActivity;
import com.calrebex.myvector.ui.gms.expenses.detail.ExpenseDetailActivityMembersInjector;
import com.calrebex.myvector.ui.gms.expenses.detail.ExpenseDetailPresenter;
import com.calrebex.myvector.ui.gms.expenses.detail.ExpenseDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerExpenseDetailComponent implements ExpenseDetailActivitySubcomponent {
  private MembersInjector<AppHolder> appHolderMembersInjector;

  private Provider<AppHolder> appHolderProvider;

  private Provider<App> appSingletonProvider;

  private Provider<ExpenseDetailActivity> expenseDetailActivityProvider;

  private Provider<S3TransferManager> s3TransferManagerProvider;

  private Provider<ExpenseDetailPresenter> expenseDetailPresenterProvider;

  private MembersInjector<ExpenseDetailActivity> expenseDetailInjector;

  private Provider<App> appProvider;

  private Provider<PreferenceStore> prefsProvider;

  private MembersInjector<App> appMembersInjector;

  /**
   * Order follows the dependencies: appProvider before appHolderMembersInjector, prefsProvider before appMembersInjector,
   * and both the activity and S3TransferManager providers before the presenter provider.
   */
  private DaggerExpenseDetailComponent(Builder builder) {
    assert builder != null;
    // The component field is taken from the builder at creation time. A null return from getApp
    // throws a NullPointerException with the message shown; a missing parent fails inside get()
    // instead.
    this.appProvider = new Factory<App>() {
      private final AppComponent component = builder.appComponent;

      @Override
      public App get() {
        return Preconditions.checkNotNull(component.getApp(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appHolderMembersInjector = AppHolderMembersInjector.create(appProvider);
    this.appHolderProvider = AppHolderFactory.create(appHolderMembersInjector);
    this.prefsProvider = new Factory<PreferenceStore>() {
      private final AppComponent component = builder.appComponent;

      @Override
      public PreferenceStore get() {
        return Preconditions.checkNotNull(component.getPreferencesManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // App members are injected from these wrapped parent providers instead of the parent's
    // inject(App).
    this.appMembersInjector = AppMembersInjector.create(appHolderProvider, prefsProvider);
    // The activity receives App from this AppFactory provider built on appMembersInjector, not from
    // appProvider directly.
    this.appSingletonProvider = AppFactory.create(appMembersInjector);
    // The activity is supplied by the activity module, independent of the parent.
    this.expenseDetailActivityProvider =
        ProvideExpenseDetailActivityFactory.create(builder.expenseDetailActivityModule);
    // Calls the parent's getKeyStore, which returns its S3TransferManager, each time get() runs.
    this.s3TransferManagerProvider = new Factory<S3TransferManager>() {
      private final AppComponent component = builder.appComponent;

      @Override
      public S3TransferManager get() {
        return Preconditions.checkNotNull(component.getKeyStore(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // noOp injects nothing when run; the raw cast fits it to the factory's parameter type.
    this.expenseDetailPresenterProvider =
        ExpenseDetailPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            expenseDetailActivityProvider,
            s3TransferManagerProvider);
    // Joins the App provider from the root-package AppFactory with the presenter provider; inject
    // runs this.
    this.expenseDetailInjector =
        ExpenseDetailActivityMembersInjector.create(
            appSingletonProvider, expenseDetailPresenterProvider);
  }

  // Used by callers that fill the builder's fields themselves.
  public DaggerExpenseDetailComponent(Builder builder, byte unused) {
    // The byte argument is ignored; it only separates this constructor from the private one.
    this(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ExpenseDetailActivity activity) {
    expenseDetailInjector.injectMembers(activity);
  }

  /**
   * Assign appComponent and the module before construction: the parent-backed factories capture
   * appComponent, and the activity factory reads the module.
   */
  public static final class Builder {
    public AppComponent appComponent;

    public ExpenseDetailActivityModule expenseDetailActivityModule;

    private Builder() {}
  }
}
