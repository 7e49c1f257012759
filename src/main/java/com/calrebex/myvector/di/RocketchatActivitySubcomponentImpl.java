/*
 * Builds the injection graph for RocketchatActivity on top of the application component. The
 * constructor wires the providers once. Three anonymous factories forward to AppComponent getters
 * and reject null results, and the builder's module supplies the activity. These feed the
 * presenter factory and the activity's members injector. inject then only runs that injector, so
 * dependencies are obtained at injection time, not at construction.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.App;
import com.calrebex.myvector.AppFactory;
import com.calrebex.myvector.AppMembersInjector;
import com.calrebex.myvector.di.module.RocketchatActivityFactory;
import com.calrebex.myvector.di.module.RocketchatActivityModule;
import com.calrebex.myvector.di2.AppHolder;
import com.calrebex.myvector.di2.AppHolderFactory;
import com.calrebex.myvector.di2.AppHolderMembersInjector;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.ui.rocketchat.RocketchatActivity;
import com.calrebex.myvector.ui.rocketchat.RocketchatActivity_MembersInjector;
import com.calrebex.myvector.ui.rocketchat.RocketchatPresenter;
import com.calrebex.myvector.ui.rocketchat.RocketchatPresenter_Factory;
import com.calrebex.myvector.ui.rocketchat.RocketchatWebView;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RocketchatActivitySubcomponentImpl implements RocketchatActivitySubcomponent {
    private Provider<App> appProvider;
    private MembersInjector<AppHolder> appHolderMembersInjector;
    private Provider<AppHolder> appHolderProvider;
    private Provider<PreferenceStore> preferenceStoreProvider;
    private MembersInjector<App> appMembersInjector;
    /**
     * Backed by AppFactory, so each get() yields a newly constructed App with its fields injected,
     * separate from the App that appProvider returns.
     */
    private Provider<App> appSingletonProvider;
    private Provider<RocketchatActivity> rocketchatActivityProvider;
    private Provider<RocketchatPresenter> rocketchatPresenterProvider;
    private Provider<RocketchatWebView> rocketchatWebViewProvider;
    private MembersInjector<RocketchatActivity> rocketchatActivityMembersInjector;

    /**
     * Each anonymous factory copies builder.component into its own field when it is created here.
     * The builder's component must therefore be set before this constructor runs. Setting it later
     * has no effect, and a null component makes every get() throw a NullPointerException.
     */
    private RocketchatActivitySubcomponentImpl(Builder builder) {
        assert builder != null;
        appProvider = new Factory<App>() {
            private final AppComponent component = builder.component;

            @Override
            public App get() {
                return Preconditions.checkNotNull(component.getApp(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // AppHolder instances come from AppHolderFactory, whose injector is built over
        // appProvider.
        appHolderMembersInjector = AppHolderMembersInjector.create(appProvider);
        this.appHolderProvider =
                AppHolderFactory.create(appHolderMembersInjector);

        preferenceStoreProvider = new Factory<PreferenceStore>() {
            private final AppComponent component = builder.component;

            @Override
            public PreferenceStore get() {
                return Preconditions.checkNotNull(component.getPreferencesManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // This injector needs both providers above, which fixes the order of these steps.
        appMembersInjector = AppMembersInjector.create(appHolderProvider, preferenceStoreProvider);
        appSingletonProvider = AppFactory.create(appMembersInjector);

        // Passes the builder's module as it is at this moment; a module assigned afterwards is not
        // seen.
        rocketchatActivityProvider =
                RocketchatActivityFactory.create(builder.apiModule);

        // The no-op injector means the presenter gets nothing beyond its constructor argument.
        rocketchatPresenterProvider =
                RocketchatPresenter_Factory.create(
                        MembersInjectors.<RocketchatPresenter>noOp(), rocketchatActivityProvider);

        rocketchatWebViewProvider = new Factory<RocketchatWebView>() {
            private final AppComponent component = builder.component;

            @Override
            public RocketchatWebView get() {
                return Preconditions.checkNotNull(component.getRocketchatViewModel(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // The activity receives an App, a presenter and the component's RocketchatWebView, in that
        // argument order.
        rocketchatActivityMembersInjector =
                RocketchatActivity_MembersInjector.create(
                appSingletonProvider, rocketchatPresenterProvider, rocketchatWebViewProvider);
    }

    // The byte parameter only sets this constructor apart from the private one.
    public RocketchatActivitySubcomponentImpl(Builder builder, byte ignored) {
        this(builder);
    }

    /**
     * Runs the injector assembled in the constructor. Nothing in this class caches results between
     * calls.
     */
    @Override
    public void inject(RocketchatActivity activity) {
        rocketchatActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Holds the two inputs as public fields and has no build method. A caller fills component and
     * apiModule, then passes the builder to the public constructor.
     */
    public static final class Builder {
        public AppComponent component;
        public RocketchatActivityModule apiModule;

        private Builder() {
        }

        Builder(byte ignored) {
            this();
        }
    }

    /**
     * Callers outside this package start here, since neither Builder constructor is public.
     */
    public static Builder builder() {
        return new Builder((byte) 0);
    }
}
