/*
 * Builds the object graph for the main screen. initialize builds an App provider chain from the
 * builder's AppComponent and a MainPresenter provider from MainActivityModule. Both go into the
 * injector that inject(MainActivity) uses. The four menu fragment overloads pass their fragment to
 * Dagger's no-op injector, so those fragments receive nothing from this component. AppComponent
 * values are fetched through Factory objects that call one getter on every get() and reject null
 * with NullPointerException.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.App;
import com.calrebex.myvector.AppFactory;
import com.calrebex.myvector.AppMembersInjector;
import com.calrebex.myvector.di.module.MainActivityModule;
import com.calrebex.myvector.di.module.ProvideMainActivityFactory;
import com.calrebex.myvector.di2.AppHolder;
import com.calrebex.myvector.di2.AppHolderFactory;
import com.calrebex.myvector.di2.AppHolderMembersInjector;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.ui.main.MainActivity;
import com.calrebex.myvector.ui.main.MainActivity_MembersInjector;
import com.calrebex.myvector.ui.main.MainPresenter;
import com.calrebex.myvector.ui.main.MainPresenter_Factory;
import com.calrebex.myvector.ui.main.menu.corporate.CorporateMenuFragment;
import com.calrebex.myvector.ui.main.menu.news.NewsMenuFragment;
import com.calrebex.myvector.ui.main.menu.personal.PersonalMenuFragment;
import com.calrebex.myvector.ui.main.menu.structure.StructureMenuFragment;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Implements MainActivitySubcomponent. Its fields are assigned only in initialize and are read
 * afterwards by inject(MainActivity).
 */
public final class MainComponent implements MainActivitySubcomponent {

    /**
     * Delegates to the injector built last in initialize, which carries the App and MainPresenter
     * providers.
     */
    @Override
    public void inject(MainActivity mainActivity) {
        mainActivityMembersInjector.injectMembers(mainActivity);
    }


    @Override
    public void inject(CorporateMenuFragment fragment) {
        MembersInjectors.noOp().injectMembers(fragment);
    }

    @Override
    public void inject(NewsMenuFragment fragment) {
        MembersInjectors.noOp().injectMembers(fragment);
    }

    @Override
    public void inject(PersonalMenuFragment fragment) {
        MembersInjectors.noOp().injectMembers(fragment);
    }

    @Override
    public void inject(StructureMenuFragment fragment) {
        MembersInjectors.noOp().injectMembers(fragment);
    }

    /**
     * mainActivityModule is read once in initialize by ProvideMainActivityFactory. appComponent is
     * copied into each lookup factory at that same moment.
     */
    public static final class Builder {
        public MainActivityModule mainActivityModule;

        public AppComponent appComponent;

        private Builder() {}
    }

    public static Builder builder() {
        return new Builder();
    }

    private Provider<App> appProvider;
    private MembersInjector<App> appMembersInjector;
    private MembersInjector<AppHolder> appHolderMembersInjector;
    private Provider<PreferenceStore> prefsProvider;
    private Provider<AppHolder> appHolderProvider;
    private Provider<App> appSingletonProvider;
    private Provider<MainPresenter> mainViewModelProvider;
    private Provider<MainActivity> provideMainActivityProvider;
    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private MainComponent(final Builder builder) {
        // Only checked when assertions are enabled. Otherwise a null builder fails with
        // NullPointerException on its first field read in initialize.
        assert builder != null;
        initialize(builder);
    }

    // Public entry point for a filled builder; the byte argument is unused.
    public MainComponent(Builder builder, byte unused) {
        this(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Calls AppComponent.getApp() on each get() and throws NullPointerException with a fixed
        // message if the result is null.
        this.appProvider = new Factory<App>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public App get() {
                App provided = appComponent.getApp();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // Depends on appProvider having been assigned, because create takes the field's value at
        // this moment.
        this.appHolderMembersInjector =
                AppHolderMembersInjector.create((Provider) appProvider);

        this.appHolderProvider =
                AppHolderFactory.create(appHolderMembersInjector);

        // Supplies PreferenceStore from AppComponent.getPreferencesManager() on every call.
        this.prefsProvider = new Factory<PreferenceStore>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PreferenceStore get() {
                PreferenceStore provided =
                        appComponent.getPreferencesManager();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // appHolderProvider and prefsProvider must both be set before this line, or create
        // receives null.
        this.appMembersInjector =
                AppMembersInjector.create(
                        appHolderProvider, prefsProvider);

        // This App is built by AppFactory using appMembersInjector, separately from
        // AppComponent.getApp(). It is the App provider MainActivity receives.
        this.appSingletonProvider =
                AppFactory.create(appMembersInjector);

        this.provideMainActivityProvider = ProvideMainActivityFactory.create(builder.mainActivityModule);

        // MainPresenter gets Dagger's no-op members injector, so the activity provider is its only
        // input from this component.
        this.mainViewModelProvider =
                MainPresenter_Factory.create(
                        MembersInjectors.<MainPresenter>noOp(),
                        provideMainActivityProvider);

        // Raw casts let these two typed providers pass to create. This is the only injector any
        // inject method here uses.
        this.mainActivityMembersInjector =
                MainActivity_MembersInjector.create(
                        (Provider) appSingletonProvider,
                        (Provider) mainViewModelProvider);
    }

}
