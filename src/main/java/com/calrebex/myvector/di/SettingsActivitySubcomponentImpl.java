/*
 * Connects SettingsActivity to the application component. A SettingsActivityModule supplies the
 * activity, and null-checking factories supply App, PreferenceStore and a Refresher from the
 * component. SettingsPresenter is built from the activity and the Refresher. The activity's
 * injector receives an AppFactory-built App and the presenter. The constructor does all wiring
 * once, and inject applies it.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.App;
import com.calrebex.myvector.AppFactory;
import com.calrebex.myvector.AppMembersInjector;
import com.calrebex.myvector.di.module.SettingsActivityFactory;
import com.calrebex.myvector.di.module.SettingsActivityModule;
import com.calrebex.myvector.di2.AppHolder;
import com.calrebex.myvector.di2.AppHolderFactory;
import com.calrebex.myvector.di2.AppHolderMembersInjector;
import com.calrebex.myvector.domain.remote.Refresher;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.ui.settings.SettingsActivity;
import com.calrebex.myvector.ui.settings.SettingsActivity_MembersInjector;
import com.calrebex.myvector.ui.settings.SettingsPresenter;
import com.calrebex.myvector.ui.settings.SettingsPresenter_Factory;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsActivitySubcomponentImpl implements SettingsActivitySubcomponent {
    private Provider<App> appProvider;
    private MembersInjector<AppHolder> appHolderMembersInjector;
    private Provider<AppHolder> appHolderProvider;
    private Provider<PreferenceStore> preferenceStoreProvider;
    private MembersInjector<App> appMembersInjector;
    private Provider<App> appSingletonProvider;
    private Provider<SettingsActivity> settingsActivityProvider;
    private Provider<Refresher> refresherProvider;
    private Provider<SettingsPresenter> settingsPresenterProvider;
    private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

    /**
     * The anonymous factories capture builder.component as they are created, so the builder must
     * be complete before construction. A null component fails only when a provider's get() runs.
     */
    private SettingsActivitySubcomponentImpl(Builder builder) {
        assert builder != null;
        appProvider = new Factory<App>() {
            private final AppComponent component = builder.component;

            @Override
            public App get() {
                return Preconditions.checkNotNull(component.getApp(), "Cannot return null from a non-@Nullable component method");
            }
        };

        appHolderMembersInjector = AppHolderMembersInjector.create(appProvider);
        this.appHolderProvider =
                AppHolderFactory.create(appHolderMembersInjector);

        // Here the PreferenceStore is used only to inject App; the settings activity itself does
        // not receive it.
        preferenceStoreProvider = new Factory<PreferenceStore>() {
            private final AppComponent component = builder.component;

            @Override
            public PreferenceStore get() {
                return Preconditions.checkNotNull(component.getPreferencesManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        appMembersInjector = AppMembersInjector.create(appHolderProvider, preferenceStoreProvider);
        // Each get() on this provider builds a new App through AppFactory rather than forwarding
        // getApp().
        appSingletonProvider = AppFactory.create(appMembersInjector);

        settingsActivityProvider =
                SettingsActivityFactory.create(builder.apiModule);

        // Forwards getEmployeeRepository, whose return type is Refresher.
        refresherProvider = new Factory<Refresher>() {
            private final AppComponent component = builder.component;

            @Override
            public Refresher get() {
                return Preconditions.checkNotNull(component.getEmployeeRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Presenter arguments, in order: a no-op members injector, the activity provider, then the
        // Refresher provider.
        settingsPresenterProvider =
                SettingsPresenter_Factory.create(
                        MembersInjectors.<SettingsPresenter>noOp(), settingsActivityProvider, refresherProvider);

        // Only two dependencies reach the activity: the App and the presenter, in that order.
        settingsActivityMembersInjector = SettingsActivity_MembersInjector.create(appSingletonProvider, settingsPresenterProvider);
    }

    // The byte parameter only sets this constructor apart from the private one.
    public SettingsActivitySubcomponentImpl(Builder builder, byte ignored) {
        this(builder);
    }

    /**
     * Delegates to the injector assembled in the constructor.
     */
    @Override
    public void inject(SettingsActivity activity) {
        settingsActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Public fields and no build method: fill component and apiModule, then pass the builder to
     * the public constructor.
     */
    public final static class Builder {
        public AppComponent component;
        public SettingsActivityModule apiModule;

        private Builder() {
        }

        Builder(byte ignored) {
            this();
        }
    }

    /**
     * Builder's constructors are not public, so callers outside the package start here.
     */
    public static Builder builder() {
        return new Builder((byte) 0);
    }
}
