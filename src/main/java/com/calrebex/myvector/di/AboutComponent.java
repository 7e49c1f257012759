/*
 * Wires the about screen by filling an AboutActivity's fields with an App provider and an
 * AboutPresenter provider through a members injector. initialize builds every provider once, at
 * construction, each from providers assigned before it. App, AppHolder and PreferenceStore are
 * reached through the AppComponent in Builder.appModule, and the activity comes from
 * Builder.aboutModule.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.App;
import com.calrebex.myvector.AppFactory;
import com.calrebex.myvector.AppMembersInjector;
import com.calrebex.myvector.di2.AppHolder;
import com.calrebex.myvector.di2.AppHolderFactory;
import com.calrebex.myvector.di2.AppHolderMembersInjector;
import com.calrebex.myvector.di.module.AboutActivityPresenter;
import com.calrebex.myvector.di.module.ProvideAboutActivityFactory;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.ui.settings.about.AboutActivity;
import com.calrebex.myvector.ui.settings.about.AboutActivityMembersInjector;
import com.calrebex.myvector.ui.settings.about.AboutPresenter;
import com.calrebex.myvector.ui.settings.about.AboutPresenter_Factory;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AboutComponent implements AboutActivitySubcomponent {
  private Provider<App> appProvider;

  private MembersInjector<AppHolder> appHolderMembersInjector;

  private Provider<AppHolder> appHolderProvider;

  private Provider<PreferenceStore> prefsProvider;

  private MembersInjector<App> appMembersInjector;

  private Provider<App> appSingletonProvider;

  private Provider<AboutActivity> aboutActivityProvider;

  private Provider<AboutPresenter> aboutViewModelProvider;

  private MembersInjector<AboutActivity> aboutMembersInjector;

  private AboutComponent(Builder builder) {
    // The assert only runs when assertions are enabled; without them a null builder still fails,
    // with a NullPointerException at the first builder.appModule read in initialize.
    assert builder != null;
    initialize(builder);
  }

  // The byte parameter only tells this public constructor apart from the private one.
  public AboutComponent(Builder builder, byte unused) {
    this(builder);
  }

  /**
   * The returned Builder has both fields null; the caller must assign appModule and aboutModule
   * before passing it to the public constructor.
   */
  public static Builder builder() {
    return new Builder((byte) 0);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // builder.appModule is copied when this factory is created, so later builder changes are not
    // seen. A null module only fails at the first get(). Each get() calls the getter again, and
    // checkNotNull throws NullPointerException when it returns null.
    this.appProvider =
        new Factory<App>() {
          private final AppComponent appModule = builder.appModule;

          @Override
          public App get() {
            return Preconditions.checkNotNull(
                appModule.getApp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters: each provider takes fields assigned above it, and a field read before its
    // assignment would be passed on as null.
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

    // The activity receives appSingletonProvider, not appProvider: an App from AppFactory, built
    // with an injector fed by the AppHolder and PreferenceStore providers.
    this.appMembersInjector = AppMembersInjector.create(appHolderProvider, prefsProvider);

    this.appSingletonProvider = AppFactory.create(appMembersInjector);

    this.aboutActivityProvider = ProvideAboutActivityFactory.create(builder.aboutModule);

    // The no-op injector leaves the built presenter's fields as they are; its only dependency here
    // is the activity.
    this.aboutViewModelProvider =
        AboutPresenter_Factory.create(
            MembersInjectors.<AboutPresenter>noOp(), aboutActivityProvider);

    this.aboutMembersInjector =
        AboutActivityMembersInjector.create(appSingletonProvider, aboutViewModelProvider);
  }

  @Override
  public void inject(AboutActivity view) {
    aboutMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    public AppComponent appModule;

    public AboutActivityPresenter aboutModule;

    private Builder() {}

    Builder(byte unused) {
      this();
    }
  }
}
