/*
 * Builds the injector for DirectoryDetailActivity on top of a parent AppComponent. App,
 * PreferenceStore and StringProvider are reached through small Factory wrappers that call the
 * parent's getters on each get() and reject null, while the activity comes from
 * DirectoryDetailActivityModule. These feed a rebuilt App provider and a DirectoryDetailPresenter
 * provider, and inject(activity) hands both to the activity's members injector.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.App;
import com.calrebex.myvector.AppFactory;
import com.calrebex.myvector.AppMembersInjector;
import com.calrebex.myvector.di.module.DirectoryDetailActivityModule;
import com.calrebex.myvector.di.module.ProvideDirectoryDetailActivityFactory;
import com.calrebex.myvector.di2.AppHolder;
import com.calrebex.myvector.di2.AppHolderFactory;
import com.calrebex.myvector.di2.AppHolderMembersInjector;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.ui.directory.detail.DirectoryDetailActivity;
import com.calrebex.myvector.ui.directory.detail.DirectoryDetailActivityMembersInjector;
import com.calrebex.myvector.ui.directory.detail.DirectoryDetailPresenter;
import com.calrebex.myvector.ui.directory.detail.DirectoryDetailPresenterFactory;
import com.calrebex.myvector.utils.StringProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDirectoryDetailComponent implements DirectoryDetailActivitySubcomponent {
  private MembersInjector<AppHolder> appHolderMembersInjector;

  private Provider<AppHolder> appHolderProvider;

  private Provider<App> appSingletonProvider;

  private Provider<DirectoryDetailActivity> directoryDetailActivityProvider;

  private Provider<StringProvider> stringProvider;

  private Provider<DirectoryDetailPresenter> directoryDetailPresenterProvider;

  private MembersInjector<DirectoryDetailActivity> directoryDetailInjector;

  private Provider<App> appProvider;

  private Provider<PreferenceStore> prefsProvider;

  private MembersInjector<App> appMembersInjector;

  /**
   * Order follows the dependencies: appProvider before appHolderMembersInjector, prefsProvider before appMembersInjector,
   * and both the activity and string providers before the presenter provider.
   */
  private DaggerDirectoryDetailComponent(Builder builder) {
    assert builder != null;
    // The component field is copied from the builder when this wrapper is created. get() throws a
    // NullPointerException with the message shown if the parent returns null, and a plain one if
    // appComponent was null.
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
    // Rebuilds App member injection from parent-backed providers instead of calling the parent's
    // inject(App).
    this.appMembersInjector = AppMembersInjector.create(appHolderProvider, prefsProvider);
    // The activity receives App from this AppFactory provider built on appMembersInjector, not from
    // appProvider directly.
    this.appSingletonProvider = AppFactory.create(appMembersInjector);
    // The activity comes from the activity module, not from the parent.
    this.directoryDetailActivityProvider = ProvideDirectoryDetailActivityFactory.create(builder.directoryDetailActivityModule);
    this.stringProvider = new Factory<StringProvider>() {
      private final AppComponent component = builder.appComponent;

      @Override
      public StringProvider get() {
        return Preconditions.checkNotNull(component.getFileService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // MembersInjectors.noOp injects nothing when run; the raw cast fits it to the factory's
    // parameter type.
    this.directoryDetailPresenterProvider =
        DirectoryDetailPresenterFactory.create(
            (MembersInjector) MembersInjectors.noOp(),
            directoryDetailActivityProvider,
            stringProvider);
    // Pairs the App provider from the root-package AppFactory with the presenter provider; inject
    // runs this.
    this.directoryDetailInjector =
        DirectoryDetailActivityMembersInjector.create(
            appSingletonProvider, directoryDetailPresenterProvider);
  }

  // Used by callers that fill the builder's fields themselves.
  public DaggerDirectoryDetailComponent(Builder builder, byte unused) {
    // The byte argument is ignored; it only separates this constructor from the private one.
    this(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DirectoryDetailActivity activity) {
    directoryDetailInjector.injectMembers(activity);
  }

  /**
   * Both fields must be set before construction: every parent-backed factory captures
   * appComponent, and the activity factory reads the module.
   */
  public static final class Builder {
    public AppComponent appComponent;

    public DirectoryDetailActivityModule directoryDetailActivityModule;

    private Builder() {}
  }
}
