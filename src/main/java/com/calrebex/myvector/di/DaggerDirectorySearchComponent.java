/*
 * Builds the injector for DirectorySearchActivity from a parent AppComponent and
 * DirectorySearchActivityModule. App, PreferenceStore and PageLoader come from the parent through
 * Factory wrappers that call its getters on every get() and reject null results. These feed a
 * rebuilt App provider and a DirectorySearchPresenter provider made from the activity and the page
 * loader. inject(activity) passes both to the activity's members injector.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.App;
import com.calrebex.myvector.AppFactory;
import com.calrebex.myvector.AppMembersInjector;
import com.calrebex.myvector.di.module.DirectorySearchActivityModule;
import com.calrebex.myvector.di.module.ProvideDirectorySearchActivityFactory;
import com.calrebex.myvector.domain.forwarding.PageLoader;
import com.calrebex.myvector.di2.AppHolder;
import com.calrebex.myvector.di2.AppHolderFactory;
import com.calrebex.myvector.di2.AppHolderMembersInjector;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.ui.directory.search.DirectorySearchActivity;
import com.calrebex.myvector.ui.directory.search.DirectorySearchActivity_MembersInjector;
import com.calrebex.myvector.ui.directory.search.DirectorySearchPresenter;
import com.calrebex.myvector.ui.directory.search.DirectorySearchPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDirectorySearchComponent implements DirectorySearchActivitySubcomponent {
  private MembersInjector<AppHolder> appHolderMembersInjector;

  private Provider<AppHolder> appHolderProvider;

  private Provider<App> appSingletonProvider;

  private Provider<DirectorySearchActivity> directorySearchActivityProvider;

  private Provider<PageLoader> pageLoaderProvider;

  private Provider<DirectorySearchPresenter> directorySearchPresenterProvider;

  private MembersInjector<DirectorySearchActivity> directorySearchInjector;

  private Provider<App> appProvider;

  private Provider<PreferenceStore> prefsProvider;

  private MembersInjector<App> appMembersInjector;

  /**
   * Order follows the dependencies: appProvider before appHolderMembersInjector, prefsProvider before appMembersInjector,
   * and both the activity and page loader providers before the presenter provider.
   */
  private DaggerDirectorySearchComponent(Builder builder) {
    assert builder != null;
    // Copies builder.appComponent when created. get() throws a NullPointerException carrying the
    // message shown when the parent's getApp returns null, and a plain one if no parent was set.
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
    // App members are injected from these parent-backed providers rather than through the parent's
    // inject(App).
    this.appMembersInjector = AppMembersInjector.create(appHolderProvider, prefsProvider);
    // The activity receives App from this AppFactory provider built on appMembersInjector, not from
    // appProvider directly.
    this.appSingletonProvider = AppFactory.create(appMembersInjector);
    // The activity comes from the activity module; the parent plays no part here.
    this.directorySearchActivityProvider =
        ProvideDirectorySearchActivityFactory.create(builder.directorySearchActivityModule);
    // Delegates to the parent's getPageLoader on each call, so the presenter receives whatever the
    // parent's page loader provider yields.
    this.pageLoaderProvider = new Factory<PageLoader>() {
      private final AppComponent component = builder.appComponent;

      @Override
      public PageLoader get() {
        return Preconditions.checkNotNull(component.getPageLoader(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // noOp does nothing when run; the raw cast fits it to the factory's parameter type.
    this.directorySearchPresenterProvider =
        DirectorySearchPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(),
            directorySearchActivityProvider,
            pageLoaderProvider);
    // Combines the App provider from the root-package AppFactory with the presenter provider;
    // inject runs this.
    this.directorySearchInjector =
        DirectorySearchActivity_MembersInjector.create(
            appSingletonProvider, directorySearchPresenterProvider);
  }

  // Used by callers that fill the builder's fields themselves.
  public DaggerDirectorySearchComponent(Builder builder, byte unused) {
    // The byte argument is ignored and only separates this constructor from the private one.
    this(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DirectorySearchActivity activity) {
    directorySearchInjector.injectMembers(activity);
  }

  /**
   * Set appComponent and the module before construction: the parent-backed factories capture
   * appComponent, and the activity factory reads the module.
   */
  public static final class Builder {
    public AppComponent appComponent;

    public DirectorySearchActivityModule directorySearchActivityModule;

    private Builder() {}
  }
}
