/*
 * Builds the set of providers that fills a PasswordActivity's injected members. The constructor
 * turns the builder's AppComponent and PasswordActivityModule into a chain: App and
 * PreferenceStore lookups feed the AppHolder and App injectors, and the module supplies the
 * activity, which feeds the presenter factory. The App and presenter providers together form the
 * injector that inject() calls. inject() only reads that final field, so construction must finish
 * before it runs.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.App;
import com.calrebex.myvector.AppFactory;
import com.calrebex.myvector.AppMembersInjector;
import com.calrebex.myvector.di2.AppHolder;
import com.calrebex.myvector.di2.AppHolderFactory;
import com.calrebex.myvector.di2.AppHolderMembersInjector;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.di.module.PasswordActivityFactory;
import com.calrebex.myvector.di.module.PasswordActivityModule;
import com.calrebex.myvector.ui.password.PasswordActivity;
import com.calrebex.myvector.ui.password.PasswordActivity_MembersInjector;
import com.calrebex.myvector.ui.password.PasswordPresenter;
import com.calrebex.myvector.ui.password.PasswordPresenter_Factory;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerPasswordComponent implements PasswordActivitySubcomponent {
  private Provider<PasswordActivity> passwordActivityProvider;

  private Provider<App> appProvider;

  private MembersInjector<AppHolder> appSupplier;

  private Provider<AppHolder> appHolderProvider;

  private Provider<PreferenceStore> preferenceStoreProvider;

  private MembersInjector<App> appInjector;

  private Provider<App> appSingletonProvider;

  private Provider<PasswordPresenter> passwordPresenterProvider;

  private MembersInjector<PasswordActivity> passwordInjectorProvider;

  private DaggerPasswordComponent(Builder builder)  {
    assert builder != null;
    // Each get() asks the captured AppComponent again; if getApp() returns null, checkNotNull
    // throws a NullPointerException carrying the message shown instead of passing null on.
    this.appProvider =
        new Factory<App>() {
          // Read once when this factory object is created, so later writes to builder.appComponent
          // never reach it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public App get() {
            return Preconditions.checkNotNull(
                appComponent.getApp(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The steps run in this order because each create call receives the field's current value.
    // Moving a line above the one that assigns its argument would hand that call null.
    this.appSupplier = AppHolderMembersInjector.create(appProvider);
    this.appHolderProvider = AppHolderFactory.create(appSupplier);
    this.preferenceStoreProvider =
        new Factory<PreferenceStore>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferenceStore get() {
            return Preconditions.checkNotNull(
                appComponent.getPreferencesManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.appInjector = AppMembersInjector.create(appHolderProvider, preferenceStoreProvider);
    this.appSingletonProvider = AppFactory.create(appInjector);
    this.passwordActivityProvider = PasswordActivityFactory.create(builder.activityModule);
    // The no-op members injector adds nothing after construction, so the presenter gets only what
    // its factory builds from the activity provider passed here.
    this.passwordPresenterProvider =
        PasswordPresenter_Factory.create(
            MembersInjectors.<PasswordPresenter>noOp(), passwordActivityProvider);
    this.passwordInjectorProvider =
        PasswordActivity_MembersInjector.create(appSingletonProvider, passwordPresenterProvider);
  }

  public DaggerPasswordComponent(Builder builder, byte unused) {
    this(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PasswordActivity activity) {
    passwordInjectorProvider.injectMembers(activity);
  }

  public static final class Builder {
    public PasswordActivityModule activityModule;

    public AppComponent appComponent;

    private Builder() {}
  }
}
