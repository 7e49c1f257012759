/*
 * Provides an HoursListActivity with its App and presenter by chaining providers built from an
 * AppComponent and an HoursListActivityModule. The caller assigns both public Builder fields, then
 * passes the Builder to the public constructor, and initialize creates every provider once. The
 * presenter is built from the module's activity and from the DetailService, RegistrationService,
 * PreferenceStore and StringProvider providers. The same PreferenceStore provider also feeds the
 * App injector. In this class listInjector holds the presenter provider, while
 * listPresenterInjector is the activity injector that inject calls.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.App;
import com.calrebex.myvector.AppFactory;
import com.calrebex.myvector.AppMembersInjector;
import com.calrebex.myvector.di.module.HoursListActivityModule;
import com.calrebex.myvector.di.module.ProvideHoursListActivityFactory;
import com.calrebex.myvector.di2.AppHolder;
import com.calrebex.myvector.di2.AppHolderFactory;
import com.calrebex.myvector.di2.AppHolderMembersInjector;
import com.calrebex.myvector.domain.service2.DetailService;
import com.calrebex.myvector.domain.service2.RegistrationService;
import com.calrebex.myvector.utils.StringProvider;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.ui.gms.hour.list.HoursListActivity;
import com.calrebex.myvector.ui.gms.hour.list.HoursListActivity_MembersInjector;
import com.calrebex.myvector.ui.gms.hour.list.HoursListPresenter;
import com.calrebex.myvector.ui.gms.hour.list.HoursListPresenter_Factory;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HoursListActivityComponent implements HoursListActivitySubcomponent {
  private MembersInjector<AppHolder> appModuleProvider;

  private Provider<App> appProvider;

  private Provider<AppHolder> repositoryProvider;

  private Provider<PreferenceStore> networkProvider;

  private MembersInjector<App> serviceProvider;

  private Provider<App> contextProvider;

  private Provider<HoursListActivity> activityProvider;

  private Provider<DetailService> hourRepositoryProvider;

  private Provider<RegistrationService> hourUseCaseProvider;

  private Provider<StringProvider> settingsProvider;

  private Provider<HoursListPresenter> listInjector;

  private MembersInjector<HoursListActivity> listPresenterInjector;

  private HoursListActivityComponent(Builder builder) {
    // Effective only with assertions enabled; otherwise a null builder causes a
    // NullPointerException at the first Factory created in initialize.
    assert builder != null;
    initialize(builder);
  }

  // Accessor used by callers outside this class to build the component.
  public HoursListActivityComponent(Builder builder, byte unused) {
    this(builder);
  }

  public static Builder builder() {
    // Returns a Builder with null module and appComponent. Both must be assigned before the
    // Builder is passed to the constructor.
    return new Builder((byte) 0);
  }

  /**
   * Suppresses the warning from the unchecked noOp() cast. Ordering matters: listInjector needs
   * four provider fields assigned above it, and listPresenterInjector needs listInjector.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {

    this.appProvider = new Factory<App>() {
      // The AppComponent is copied when this Factory is created, not when get() runs.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public App get() {
        // getApp() is invoked on every get(). A null result throws a NullPointerException with
        // this message.
        return Preconditions.checkNotNull(
            appComponent.getApp(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appModuleProvider = AppHolderMembersInjector.create(appProvider);
    this.repositoryProvider = AppHolderFactory.create(appModuleProvider);
    // Shared between the App injector and the presenter factory. Both read preferences through the
    // same getPreferencesManager() call path.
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
    this.activityProvider = ProvideHoursListActivityFactory.create(builder.module);
    // Supplies the DetailService from AppComponent.getDetailService(). It is the presenter's first
    // service argument after the activity.
    this.hourRepositoryProvider = new Factory<DetailService>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DetailService get() {
        return Preconditions.checkNotNull(
            appComponent.getDetailService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Supplies the RegistrationService from AppComponent.getRegistrationService(), for the
    // presenter only.
    this.hourUseCaseProvider = new Factory<RegistrationService>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RegistrationService get() {
        return Preconditions.checkNotNull(
            appComponent.getRegistrationService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Supplies the StringProvider returned by AppComponent.getFileService(). It is the presenter's
    // last argument.
    this.settingsProvider = new Factory<StringProvider>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public StringProvider get() {
        return Preconditions.checkNotNull(
            appComponent.getFileService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Arguments are positional: no-op injector, activity, DetailService, RegistrationService,
    // PreferenceStore, StringProvider. Despite its name, the result is the presenter provider. The
    // no-op injector performs no field injection after construction.
    this.listInjector = HoursListPresenter_Factory.create((MembersInjector<HoursListPresenter>) MembersInjectors.<HoursListPresenter>noOp(), activityProvider, hourRepositoryProvider, hourUseCaseProvider, networkProvider, settingsProvider);
    // The activity injector takes the App provider and the presenter provider held in
    // listInjector.
    this.listPresenterInjector = HoursListActivity_MembersInjector.create(contextProvider, listInjector);
  }

  @Override
  public void inject(HoursListActivity activity) {
    // Delegates to listPresenterInjector, not to listInjector, which is a provider.
    listPresenterInjector.injectMembers(activity);
  }

  public static final class Builder {
    public HoursListActivityModule module;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * The byte argument is unused. It only separates this constructor from the private no-argument
     * one.
     */
    Builder(byte unused) {
      this();
    }
  }
}
