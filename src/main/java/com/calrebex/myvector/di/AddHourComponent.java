/*
 * Wires the add-hour screen: inject passes an AddHourActivity to a members injector that supplies
 * it an App and an AddHourPresenter. initialize builds every provider once, at construction, in an
 * order where each provider is created only after the ones it takes. The presenter gets the
 * activity from Builder.hourModule and four services that are read through the AppComponent in
 * Builder.appModule on each get(). The App comes from a chain that first builds AppHolder and
 * PreferenceStore providers.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.App;
import com.calrebex.myvector.AppFactory;
import com.calrebex.myvector.AppMembersInjector;
import com.calrebex.myvector.di2.AppHolder;
import com.calrebex.myvector.di2.AppHolderFactory;
import com.calrebex.myvector.di2.AppHolderMembersInjector;
import com.calrebex.myvector.di.module.AddHourActivityFactory;
import com.calrebex.myvector.di.module.AddHourActivityModule;
import com.calrebex.myvector.domain.service2.DetailService;
import com.calrebex.myvector.domain.service2.PayloadService;
import com.calrebex.myvector.domain.service2.RecordService;
import com.calrebex.myvector.domain.service2.RegistrationService;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.ui.gms.hour.add.AddHourActivity;
import com.calrebex.myvector.ui.gms.hour.add.AddHourActivity_MembersInjector;
import com.calrebex.myvector.ui.gms.hour.add.AddHourPresenter;
import com.calrebex.myvector.ui.gms.hour.add.AddHourPresenterFactory;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddHourComponent implements AddHourActivitySubcomponent {
  private Provider<App> appProvider;

  private MembersInjector<AppHolder> appHolderMembersInjector;

  private Provider<AppHolder> appHolderProvider;

  private Provider<PreferenceStore> prefsProvider;

  private MembersInjector<App> appMembersInjector;

  private Provider<App> appSingletonProvider;

  private Provider<AddHourActivity> addHourActivityProvider;

  private Provider<RecordService> hourUseCaseProvider;

  private Provider<RegistrationService> hourSaveUseCaseProvider;

  private Provider<DetailService> hourRepositoryProvider;

  private Provider<PayloadService> hourSummaryProvider;

  private Provider<AddHourPresenter> addHourViewModelProvider;

  private MembersInjector<AddHourActivity> addHourMembersInjector;

  private AddHourComponent(Builder builder) {
    // This check is skipped unless assertions are enabled; a null builder then throws
    // NullPointerException once initialize reads builder.appModule.
    assert builder != null;
    initialize(builder);
  }

  // The byte parameter only tells this public constructor apart from the private one.
  public AddHourComponent(Builder builder, byte unused) {
    this(builder);
  }

  /**
   * Returns an empty Builder; set hourModule and appModule before calling the public constructor,
   * as both are copied during initialize.
   */
  public static Builder builder() {
    return new Builder((byte) 0);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Captures builder.appModule now; a null module surfaces as NullPointerException on the first
    // get(), and a null App as the checkNotNull message.
    this.appProvider =
        new Factory<App>() {
          private final AppComponent appModule = builder.appModule;

          @Override
          public App get() {
            return Preconditions.checkNotNull(
                appModule.getApp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each step below uses fields assigned by earlier steps; moving one earlier would hand a null
    // provider to its factory.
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

    // The activity gets this App, built by AppFactory with an injector fed by the AppHolder and
    // PreferenceStore providers, rather than appProvider.
    this.appSingletonProvider = AppFactory.create(appMembersInjector);

    this.addHourActivityProvider = AddHourActivityFactory.create(builder.hourModule);

    // This factory and the three after it call their AppComponent getter on every get() with no
    // caching here, and throw NullPointerException when the getter returns null.
    this.hourUseCaseProvider =
        new Factory<RecordService>() {
          private final AppComponent appModule = builder.appModule;

          @Override
          public RecordService get() {
            return Preconditions.checkNotNull(
                appModule.getRecordService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.hourSaveUseCaseProvider =
        new Factory<RegistrationService>() {
          private final AppComponent appModule = builder.appModule;

          @Override
          public RegistrationService get() {
            return Preconditions.checkNotNull(
                appModule.getRegistrationService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.hourRepositoryProvider =
        new Factory<DetailService>() {
          private final AppComponent appModule = builder.appModule;

          @Override
          public DetailService get() {
            return Preconditions.checkNotNull(
                appModule.getDetailService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.hourSummaryProvider =
        new Factory<PayloadService>() {
          private final AppComponent appModule = builder.appModule;

          @Override
          public PayloadService get() {
            return Preconditions.checkNotNull(
                appModule.getPayloadService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op injector means the presenter receives only its constructor arguments: the activity
    // and the RecordService, RegistrationService, DetailService and PayloadService providers.
    this.addHourViewModelProvider =
        AddHourPresenterFactory.create(
            MembersInjectors.<AddHourPresenter>noOp(),
            addHourActivityProvider,
            hourUseCaseProvider,
            hourSaveUseCaseProvider,
            hourRepositoryProvider,
            hourSummaryProvider);

    // Unlike the expense screen, this activity receives no S3TransferManager; its only inputs are
    // the App and the presenter.
    this.addHourMembersInjector =
        AddHourActivity_MembersInjector.create(appSingletonProvider, addHourViewModelProvider);
  }

  @Override
  public void inject(AddHourActivity activity) {
    // Every activity injected through this component shares the same provider instances built in
    // initialize.
    addHourMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    public AppComponent appModule;

    /**
     * AddHourActivityFactory takes this module once, at construction, so it must be set before the
     * component is created.
     */
    public AddHourActivityModule hourModule;

    private Builder() {}

    Builder(byte unused) {
      this();
    }
  }
}
