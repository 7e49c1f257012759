/*
 * Builds the object graph for the Outlook agenda screen and fills an OutlookAgendaActivity from
 * it. initialize builds the App chain from the builder's AppComponent, an OutlookAgendaPresenter
 * from OutlookAgendaActivityModule, and an OutlookWebView looked up from AppComponent. All three
 * feed the single injector that inject uses. Each AppComponent lookup calls its getter on every
 * get() and throws NullPointerException when the getter returns null.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.App;
import com.calrebex.myvector.AppFactory;
import com.calrebex.myvector.AppMembersInjector;
import com.calrebex.myvector.di.module.OutlookAgendaActivityFactory;
import com.calrebex.myvector.di.module.OutlookAgendaActivityModule;
import com.calrebex.myvector.di2.AppHolder;
import com.calrebex.myvector.di2.AppHolderFactory;
import com.calrebex.myvector.di2.AppHolderMembersInjector;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.ui.outlook.agenda.OutlookAgendaActivity;
import com.calrebex.myvector.ui.outlook.agenda.OutlookAgendaActivity_MembersInjector;
import com.calrebex.myvector.ui.outlook.agenda.OutlookAgendaPresenter;
import com.calrebex.myvector.ui.outlook.agenda.OutlookAgendaPresenter_Factory;
import com.calrebex.myvector.ui.outlook.agenda.OutlookWebView;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Implements OutlookAgendaActivitySubcomponent with one inject method. All fields are assigned
 * once, in initialize.
 */
public final class OutlookAgendaComponent implements OutlookAgendaActivitySubcomponent {

    @Override
    public void inject(OutlookAgendaActivity outlookAgendaActivity) {
        outlookAgendaActivityMembersInjector.injectMembers(outlookAgendaActivity);
    }

    /**
     * outlookAgendaModule is read once, by OutlookAgendaActivityFactory. appComponent is copied
     * into each lookup factory during initialize.
     */
    public static final class Builder {
        public OutlookAgendaActivityModule outlookAgendaModule;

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
    private Provider<AppHolder> retrofitProvider;
    private Provider<App> appSingletonProvider;
    private Provider<OutlookAgendaActivity> provideOutlookAgendaActivityProvider;
    private Provider<OutlookAgendaPresenter> outlookViewModelProvider;
    /**
     * Provides the OutlookWebView that AppComponent.getOutlookAgendaPresenter() returns, fetched
     * anew on each get().
     */
    private Provider<OutlookWebView> outlookWebViewProvider;
    private MembersInjector<OutlookAgendaActivity> outlookAgendaActivityMembersInjector;

    private OutlookAgendaComponent(final Builder builder) {
        // Checked only when assertions are enabled. A null builder otherwise fails inside
        // initialize with NullPointerException.
        assert builder != null;
        initialize(builder);
    }

    // Public entry point for a filled builder; the byte argument is unused.
    public OutlookAgendaComponent(Builder builder, byte unused) {
        this(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Asks AppComponent for App on each call and throws NullPointerException on null.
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

        this.appHolderMembersInjector =
                AppHolderMembersInjector.create((Provider) appProvider);

        // Must come after appHolderMembersInjector is set, since create receives its current
        // value.
        this.retrofitProvider =
                AppHolderFactory.create(appHolderMembersInjector);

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

        // retrofitProvider and prefsProvider must be assigned before this line.
        this.appMembersInjector =
                AppMembersInjector.create(
                        retrofitProvider, prefsProvider);

        // App built through AppFactory, not taken from getApp(). The activity receives this
        // provider first.
        this.appSingletonProvider =
                AppFactory.create(appMembersInjector);

        this.provideOutlookAgendaActivityProvider =
                OutlookAgendaActivityFactory.create(builder.outlookAgendaModule);

        // The presenter gets a no-op injector, so the activity provider is its only input from
        // this component.
        this.outlookViewModelProvider =
                OutlookAgendaPresenter_Factory.create(
                        MembersInjectors.<OutlookAgendaPresenter>noOp(),
                        provideOutlookAgendaActivityProvider);

        this.outlookWebViewProvider = new Factory<OutlookWebView>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public OutlookWebView get() {
                OutlookWebView provided =
                        appComponent.getOutlookAgendaPresenter();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // Provider order is App, presenter, web view. inject(OutlookAgendaActivity) reads only
        // this field.
        this.outlookAgendaActivityMembersInjector =
                OutlookAgendaActivity_MembersInjector.create(
                        (Provider) appSingletonProvider,
                        (Provider) outlookViewModelProvider,
                        (Provider) outlookWebViewProvider);
    }

}
