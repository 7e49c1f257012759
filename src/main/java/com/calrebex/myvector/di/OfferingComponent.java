/*
 * Builds the object graph for the offering screen and its three fragments from one builder. The
 * activity injector combines the App chain with an OfferingPresenter built from
 * OfferingActivityModule. The menu, detail and news fragments each get a presenter whose view
 * input comes from the same module. The menu presenter additionally takes AppComponent's
 * Submitter, and the news presenter takes AppComponent's RangeLoader. Every presenter receives
 * Dagger's no-op members injector, and every AppComponent lookup throws NullPointerException when
 * the getter returns null. offeringModule is read four times in initialize, so it must be set
 * before construction.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.App;
import com.calrebex.myvector.AppFactory;
import com.calrebex.myvector.AppMembersInjector;
import com.calrebex.myvector.di.module.OfferingActivityFactory;
import com.calrebex.myvector.di.module.OfferingActivityModule;
import com.calrebex.myvector.di.module.OfferingDetailFragmentFactory;
import com.calrebex.myvector.di.module.OfferingMenuFragmentFactory;
import com.calrebex.myvector.di.module.OfferingNewsFragmentFactory;
import com.calrebex.myvector.di2.AppHolder;
import com.calrebex.myvector.di2.AppHolderFactory;
import com.calrebex.myvector.di2.AppHolderMembersInjector;
import com.calrebex.myvector.domain.gateway.RangeLoader;
import com.calrebex.myvector.domain.gateway.Submitter;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.ui.offering.OfferingActivity;
import com.calrebex.myvector.ui.offering.OfferingActivity_MembersInjector;
import com.calrebex.myvector.ui.offering.OfferingPresenter;
import com.calrebex.myvector.ui.offering.OfferingPresenter_Factory;
import com.calrebex.myvector.ui.offering.detail.OfferingDetailFragment;
import com.calrebex.myvector.ui.offering.detail.OfferingDetailFragment_MembersInjector;
import com.calrebex.myvector.ui.offering.detail.OfferingDetailPresenter;
import com.calrebex.myvector.ui.offering.detail.OfferingDetailPresenter_Factory;
import com.calrebex.myvector.ui.offering.detail.OfferingDetailView;
import com.calrebex.myvector.ui.offering.menu.OfferingMenuFragment;
import com.calrebex.myvector.ui.offering.menu.OfferingMenuFragment_MembersInjector;
import com.calrebex.myvector.ui.offering.menu.OfferingMenuPresenter;
import com.calrebex.myvector.ui.offering.menu.OfferingMenuPresenter_Factory;
import com.calrebex.myvector.ui.offering.menu.OfferingMenuView;
import com.calrebex.myvector.ui.offering.news.NewsPageListener;
import com.calrebex.myvector.ui.offering.news.OfferingNewsFragment;
import com.calrebex.myvector.ui.offering.news.OfferingNewsFragment_MembersInjector;
import com.calrebex.myvector.ui.offering.news.OfferingNewsPresenter;
import com.calrebex.myvector.ui.offering.news.OfferingNewsPresenter_Factory;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Implements OfferingActivitySubcomponent. Each of its four inject methods delegates to one
 * injector field assigned in initialize.
 */
public final class OfferingComponent implements OfferingActivitySubcomponent {

    @Override
    public void inject(OfferingActivity offeringActivity) {
        offeringActivityMembersInjector.injectMembers(offeringActivity);
    }


    /**
     * Uses the injector whose presenter combines the module's menu view with AppComponent's
     * Submitter.
     */
    @Override
    public void inject(OfferingMenuFragment fragment) {
        offeringMenuFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(OfferingDetailFragment fragment) {
        offeringDetailFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Uses the injector whose presenter takes the module's NewsPageListener and AppComponent's
     * RangeLoader.
     */
    @Override
    public void inject(OfferingNewsFragment fragment) {
        offeringNewsFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * offeringModule feeds four module factories, and appComponent feeds four lookup factories.
     * Both are captured when initialize runs.
     */
    public static final class Builder {
        public OfferingActivityModule offeringModule;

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
    private Provider<OfferingPresenter> offeringViewModelProvider;
    private Provider<OfferingActivity> offeringActivityProvider;
    private MembersInjector<OfferingActivity> offeringActivityMembersInjector;
    private Provider<OfferingMenuView> offeringMenuViewProvider;
    /**
     * Supplies Submitter from AppComponent, and only OfferingMenuPresenter_Factory consumes it.
     */
    private Provider<Submitter> submitterProvider;
    private Provider<OfferingMenuPresenter> offeringMenuPresenterProvider;
    private MembersInjector<OfferingMenuFragment> offeringMenuFragmentMembersInjector;
    private Provider<OfferingDetailView> offeringDetailViewProvider;
    private Provider<OfferingDetailPresenter> offeringDetailPresenterProvider;
    private MembersInjector<OfferingDetailFragment> offeringDetailFragmentMembersInjector;
    /**
     * Typed as NewsPageListener and filled by OfferingNewsFragmentFactory. It is the second
     * argument of OfferingNewsPresenter_Factory.create.
     */
    private Provider<NewsPageListener> offeringNewsViewProvider;
    private Provider<RangeLoader> rangeLoaderProvider;
    private Provider<OfferingNewsPresenter> offeringNewsPresenterProvider;
    private MembersInjector<OfferingNewsFragment> offeringNewsFragmentMembersInjector;

    private OfferingComponent(final Builder builder) {
        // Enforced only with assertions enabled. A null builder otherwise fails in initialize with
        // NullPointerException.
        assert builder != null;
        initialize(builder);
    }

    // Public entry point for a filled builder; the byte argument is unused.
    public OfferingComponent(Builder builder, byte unused) {
        this(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Calls AppComponent.getApp() each time and rejects null with a fixed NullPointerException
        // message.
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

        // Requires appHolderMembersInjector to be assigned already, since create captures the
        // field's current value.
        this.retrofitProvider =
                AppHolderFactory.create(appHolderMembersInjector);

        // Supplies PreferenceStore from getPreferencesManager(). It becomes the second input of
        // appMembersInjector.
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

        this.appMembersInjector =
                AppMembersInjector.create(
                        retrofitProvider, prefsProvider);

        // App built through AppFactory, separate from AppComponent.getApp(). OfferingActivity
        // receives this provider first.
        this.appSingletonProvider =
                AppFactory.create(appMembersInjector);

        // First of four reads of builder.offeringModule. Setting the module after construction
        // reaches none of them.
        this.offeringActivityProvider = OfferingActivityFactory.create(builder.offeringModule);

        this.offeringViewModelProvider =
                OfferingPresenter_Factory.create(
                        MembersInjectors.<OfferingPresenter>noOp(),
                        offeringActivityProvider);

        // Injector for the activity: App provider first, then the OfferingPresenter provider.
        this.offeringActivityMembersInjector =
                OfferingActivity_MembersInjector.create(
                        (Provider) appSingletonProvider,
                        (Provider) offeringViewModelProvider);

        // Menu view provider from offeringModule, later paired with submitterProvider.
        this.offeringMenuViewProvider = OfferingMenuFragmentFactory.create(builder.offeringModule);

        // Looks up AppComponent's Submitter on every get(). A null result throws
        // NullPointerException instead of reaching the presenter.
        this.submitterProvider = new Factory<Submitter>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Submitter get() {
                Submitter provided =
                        appComponent.getSubmitter();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // Presenter inputs in order: no-op injector, menu view, Submitter. Both providers must be
        // assigned above this line.
        this.offeringMenuPresenterProvider =
                OfferingMenuPresenter_Factory.create(
                        MembersInjectors.<OfferingMenuPresenter>noOp(),
                        offeringMenuViewProvider,
                        submitterProvider);

        this.offeringMenuFragmentMembersInjector =
                OfferingMenuFragment_MembersInjector.create(
                        (Provider) offeringMenuPresenterProvider);

        // Detail view provider from offeringModule.
        this.offeringDetailViewProvider = OfferingDetailFragmentFactory.create(builder.offeringModule);

        // Like OfferingPresenter, this presenter takes nothing from AppComponent. The no-op
        // injector and the detail view provider are its only inputs.
        this.offeringDetailPresenterProvider =
                OfferingDetailPresenter_Factory.create(
                        MembersInjectors.<OfferingDetailPresenter>noOp(),
                        offeringDetailViewProvider);

        this.offeringDetailFragmentMembersInjector =
                OfferingDetailFragment_MembersInjector.create(
                        (Provider) offeringDetailPresenterProvider);

        this.offeringNewsViewProvider = OfferingNewsFragmentFactory.create(builder.offeringModule);

        // Supplies RangeLoader from AppComponent, rejecting null with NullPointerException.
        this.rangeLoaderProvider = new Factory<RangeLoader>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RangeLoader get() {
                RangeLoader provided =
                        appComponent.getRangeLoader();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // Presenter inputs in order: no-op injector, NewsPageListener, RangeLoader.
        this.offeringNewsPresenterProvider =
                OfferingNewsPresenter_Factory.create(
                        MembersInjectors.<OfferingNewsPresenter>noOp(),
                        offeringNewsViewProvider,
                        rangeLoaderProvider);

        // Last assignment. inject(OfferingNewsFragment) reads only this field.
        this.offeringNewsFragmentMembersInjector =
                OfferingNewsFragment_MembersInjector.create(
                        (Provider) offeringNewsPresenterProvider);
    }

}
