/*
 * Connects a JiraBrowserActivity to its App and presenter through providers built from an
 * AppComponent and a JiraBrowserActivityModule. The caller sets both public Builder fields, then
 * passes the Builder to the public constructor, which runs initialize once. The App comes from
 * AppComponent.getApp() and passes through the AppHolder and App injectors and AppFactory. The
 * presenter is built from the module's activity and a ReportService from
 * AppComponent.getReportService(). inject hands the activity to browserInjector, which combines
 * the App and presenter providers.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.App;
import com.calrebex.myvector.AppFactory;
import com.calrebex.myvector.AppMembersInjector;
import com.calrebex.myvector.di.module.JiraBrowserActivityModule;
import com.calrebex.myvector.di.module.ProvideJiraBrowserActivityFactory;
import com.calrebex.myvector.di2.AppHolder;
import com.calrebex.myvector.di2.AppHolderFactory;
import com.calrebex.myvector.di2.AppHolderMembersInjector;
import com.calrebex.myvector.domain.service2.ReportService;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.ui.gms.hour.add.jira.JiraBrowserActivity;
import com.calrebex.myvector.ui.gms.hour.add.jira.JiraBrowserActivityMembersInjector;
import com.calrebex.myvector.ui.gms.hour.add.jira.JiraBrowserPresenter;
import com.calrebex.myvector.ui.gms.hour.add.jira.JiraBrowserPresenter_Factory;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class JiraBrowserActivityComponent implements JiraBrowserActivitySubcomponent {
  private MembersInjector<AppHolder> appModuleProvider;

  private Provider<App> appProvider;

  private Provider<AppHolder> repositoryProvider;

  private Provider<PreferenceStore> networkProvider;

  private MembersInjector<App> serviceProvider;

  private Provider<App> contextProvider;

  private Provider<JiraBrowserActivity> activityProvider;

  private Provider<ReportService> jiraUserProvider;

  private Provider<JiraBrowserPresenter> jiraPresenterProvider;

  private MembersInjector<JiraBrowserActivity> browserInjector;

  private JiraBrowserActivityComponent(Builder builder) {
    // This check disappears when assertions are disabled; a null builder then fails with a
    // NullPointerException inside initialize.
    assert builder != null;
    initialize(builder);
  }

  // Accessor used by callers outside this class to build the component.
  public JiraBrowserActivityComponent(Builder builder, byte unused) {
    this(builder);
  }

  public static Builder builder() {
    // The returned Builder has both fields null. initialize reads module at once and copies
    // appComponent into each Factory, so set both first.
    return new Builder((byte) 0);
  }

  /**
   * Suppresses the unchecked warning from the noOp() cast. Every create call depends on fields
   * assigned above it: jiraPresenterProvider needs activityProvider and jiraUserProvider, and
   * browserInjector needs contextProvider and jiraPresenterProvider.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {

    this.appProvider = new Factory<App>() {
      // The AppComponent reference is captured at construction of this Factory. Later changes to
      // the Builder are not seen.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public App get() {
        // getApp() runs on each get(), and a null return throws a NullPointerException with this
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
    this.activityProvider = ProvideJiraBrowserActivityFactory.create(builder.module);
    // Supplies the ReportService from AppComponent.getReportService(), calling it again on every
    // get(). It is used only by the presenter factory.
    this.jiraUserProvider = new Factory<ReportService>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ReportService get() {
        return Preconditions.checkNotNull(
            appComponent.getReportService(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The no-op injector means the presenter receives only the activity and ReportService
    // providers passed here, with no later field injection.
    this.jiraPresenterProvider = JiraBrowserPresenter_Factory.create((MembersInjector<JiraBrowserPresenter>) MembersInjectors.<JiraBrowserPresenter>noOp(), activityProvider, jiraUserProvider);
    this.browserInjector = JiraBrowserActivityMembersInjector.create(contextProvider, jiraPresenterProvider);
  }

  @Override
  public void inject(JiraBrowserActivity activity) {
    // Delegates to browserInjector, whose sources are contextProvider and jiraPresenterProvider.
    browserInjector.injectMembers(activity);
  }

  public static final class Builder {
    public JiraBrowserActivityModule module;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * The byte is ignored. It distinguishes this constructor from the private one that builder()
     * cannot call directly.
     */
    Builder(byte unused) {
      this();
    }
  }
}
