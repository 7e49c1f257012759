/*
 * Builds the providers an HourDetailActivity needs and injects them into it. The caller fills the
 * public Builder fields with an AppComponent and an HourDetailActivityModule, and passes the
 * Builder to the public constructor, which runs initialize once. The App comes from
 * AppComponent.getApp() and passes through the AppHolder and App injectors and AppFactory. The
 * presenter depends only on the activity supplied by the module. Each inject call goes to
 * detailInjector, which holds the App and presenter providers.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.App;
import com.calrebex.myvector.AppFactory;
import com.calrebex.myvector.AppMembersInjector;
import com.calrebex.myvector.di.module.HourDetailActivityModule;
import com.calrebex.myvector.di.module.ProvideHourDetailActivityFactory;
import com.calrebex.myvector.di2.AppHolder;
import com.calrebex.myvector.di2.AppHolderFactory;
import com.calrebex.myvector.di2.AppHolderMembersInjector;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.ui.gms.hour.detail.HourDetailActivity;
import com.calrebex.myvector.ui.gms.hour.detail.HourDetailActivityMembersInjector;
import com.calrebex.myvector.ui.gms.hour.detail.HourDetailPresenter;
import com.calrebex.myvector.ui.gms.hour.detail.HourDetailPresenterFactory;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HourDetailActivityComponent implements HourDetailActivitySubcomponent {
  private MembersInjector<AppHolder> appModuleProvider;

  private Provider<App> appProvider;

  private Provider<AppHolder> repositoryProvider;

  private Provider<PreferenceStore> networkProvider;

  private MembersInjector<App> serviceProvider;

  private Provider<App> contextProvider;

  private Provider<HourDetailActivity> activityProvider;

  private Provider<HourDetailPresenter> presenterProvider;

  private MembersInjector<HourDetailActivity> detailInjector;

  private HourDetailActivityComponent(Builder builder) {
    // When assertions are off, a null builder is not caught here; initialize then throws a
    // NullPointerException as it reads builder.appComponent.
    assert builder != null;
    initialize(builder);
  }

  // Accessor used by callers outside this class to build the component.
  public HourDetailActivityComponent(Builder builder, byte unused) {
    this(builder);
  }

  public static Builder builder() {
    // Both fields of the returned Builder are null until the caller sets them. The constructor
    // must be called only after they are set.
    return new Builder((byte) 0);
  }

  /**
   * The unchecked warning comes from the noOp() cast. Each line uses only providers assigned above
   * it: for example, contextProvider needs serviceProvider, which needs repositoryProvider and
   * networkProvider.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {

    this.appProvider = new Factory<App>() {
      // Copies the AppComponent when this Factory is constructed. If that copy is null, the
      // failure shows up at the first get() call, not here.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public App get() {
        // Calls getApp() on each get(). A null return raises a NullPointerException with the given
        // message.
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
    this.activityProvider = ProvideHourDetailActivityFactory.create(builder.module);
    // The no-op injector leaves the presenter with nothing beyond the activity provider this
    // factory receives.
    this.presenterProvider = HourDetailPresenterFactory.create((MembersInjector<HourDetailPresenter>) MembersInjectors.<HourDetailPresenter>noOp(), activityProvider);
    this.detailInjector = HourDetailActivityMembersInjector.create(contextProvider, presenterProvider);
  }

  @Override
  public void inject(HourDetailActivity activity) {
    // Delegates to detailInjector, built from contextProvider and presenterProvider.
    detailInjector.injectMembers(activity);
  }

  public static final class Builder {
    public HourDetailActivityModule module;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * The byte is ignored. It exists only to give builder() a constructor distinct from the
     * private one.
     */
    Builder(byte unused) {
      this();
    }
  }
}
