/*
 * Builds the object graph for the Outlook mail screen and fills an OutlookMailActivity from it.
 * initialize builds the App chain from the builder's AppComponent, an OutlookMailPresenter from
 * OutlookMailActivityModule, and an OutlookMailWebView looked up from AppComponent. All three feed
 * the single injector that inject uses. Each AppComponent lookup calls its getter on every get()
 * and throws NullPointerException on a null result.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.App;
import com.calrebex.myvector.AppFactory;
import com.calrebex.myvector.AppMembersInjector;
import com.calrebex.myvector.di.module.OutlookMailActivityFactory;
import com.calrebex.myvector.di.module.OutlookMailActivityModule;
import com.calrebex.myvector.di2.AppHolder;
import com.calrebex.myvector.di2.AppHolderFactory;
import com.calrebex.myvector.di2.AppHolderMembersInjector;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.ui.outlook.mail.OutlookMailActivity;
import com.calrebex.myvector.ui.outlook.mail.OutlookMailActivity_MembersInjector;
import com.calrebex.myvector.ui.outlook.mail.OutlookMailPresenter;
import com.calrebex.myvector.ui.outlook.mail.OutlookMailPresenter_Factory;
import com.calrebex.myvector.ui.outlook.mail.OutlookMailWebView;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Implements OutlookMailActivitySubcomponent with one inject method. Its fields are set once, in
 * initialize.
 */
public final class OutlookMailComponent implements OutlookMailActivitySubcomponent {

    @Override
    public void inject(OutlookMailActivity outlookMailActivity) {
        outlookMailActivityMembersInjector.injectMembers(outlookMailActivity);
    }

    /**
     * outlookMailModule is read once, by OutlookMailActivityFactory. appComponent is copied into
     * each lookup factory during initialize.
     */
    public static final class Builder {
        public OutlookMailActivityModule outlookMailModule;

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
    private Provider<OutlookMailActivity> provideOutlookMailActivityProvider;
    private Provider<OutlookMailPresenter> outlookViewModelProvider;
    /**
     * Provides the OutlookMailWebView that AppComponent.getOutlookMailPresenter() returns, fetched
     * again on each get().
     */
    private Provider<OutlookMailWebView> outlookWebViewProvider;
    private MembersInjector<OutlookMailActivity> outlookMailActivityMembersInjector;

    private OutlookMailComponent(final Builder builder) {
        // Only enforced with assertions enabled. Otherwise a null builder fails in initialize with
        // NullPointerException.
        assert builder != null;
        initialize(builder);
    }

    // Public entry point for a filled builder; the byte argument is unused.
    public OutlookMailComponent(Builder builder, byte unused) {
        this(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Calls AppComponent.getApp() each time and rejects a null result with
        // NullPointerException.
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

        // Requires appHolderMembersInjector already assigned, because create captures the field's
        // value now.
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

        // Needs retrofitProvider and prefsProvider set above, or create receives null.
        this.appMembersInjector =
                AppMembersInjector.create(
                        retrofitProvider, prefsProvider);

        // App built through AppFactory, separately from getApp(). It is the first provider the
        // mail activity receives.
        this.appSingletonProvider =
                AppFactory.create(appMembersInjector);

        // Reads builder.outlookMailModule once, so a module set on the builder later is ignored.
        this.provideOutlookMailActivityProvider =
                OutlookMailActivityFactory.create(builder.outlookMailModule);

        // A no-op injector plus the activity provider are this presenter's only inputs.
        this.outlookViewModelProvider =
                OutlookMailPresenter_Factory.create(
                        MembersInjectors.<OutlookMailPresenter>noOp(),
                        provideOutlookMailActivityProvider);

        this.outlookWebViewProvider = new Factory<OutlookMailWebView>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public OutlookMailWebView get() {
                OutlookMailWebView provided =
                        appComponent.getOutlookMailPresenter();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // Provider order is App, presenter, web view. inject(OutlookMailActivity) reads only this
        // field.
        this.outlookMailActivityMembersInjector =
                OutlookMailActivity_MembersInjector.create(
                        (Provider) appSingletonProvider,
                        (Provider) outlookViewModelProvider,
                        (Provider) outlookWebViewProvider);
    }

}
