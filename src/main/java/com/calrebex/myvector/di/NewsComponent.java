/*
 * Builds the object graph for the news screen and its two fragments from one builder. The activity
 * injector combines the App chain with a ui.news NewsPresenter built from NewsActivityModule.
 * NewsFragment gets a ui.news.news NewsPresenter built from the module's NewsView and
 * AppComponent's ResultHandler. NewsDetailFragment gets a NewsDetailPresenter built from the
 * module's NewsDetailView and AppComponent's ItemLoader. All three presenters receive Dagger's
 * no-op members injector. newsModule is read three times during initialize, so it must be set on
 * the builder before construction.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.App;
import com.calrebex.myvector.AppFactory;
import com.calrebex.myvector.AppMembersInjector;
import com.calrebex.myvector.di.module.NewsActivityModule;
import com.calrebex.myvector.di.module.NewsFragmentFactory;
import com.calrebex.myvector.di.module.ProvideNewsActivityFactory;
import com.calrebex.myvector.di.module.ProvideNewsDetailFragmentFactory;
import com.calrebex.myvector.di2.AppHolder;
import com.calrebex.myvector.di2.AppHolderFactory;
import com.calrebex.myvector.di2.AppHolderMembersInjector;
import com.calrebex.myvector.domain.forwarding.ItemLoader;
import com.calrebex.myvector.domain.forwarding.ResultHandler;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.ui.news.NewsActivity;
import com.calrebex.myvector.ui.news.NewsActivity_MembersInjector;
import com.calrebex.myvector.ui.news.NewsPresenter;
import com.calrebex.myvector.ui.news.NewsPresenter_Factory;
import com.calrebex.myvector.ui.news.detail.NewsDetailFragment;
import com.calrebex.myvector.ui.news.detail.NewsDetailFragment_MembersInjector;
import com.calrebex.myvector.ui.news.detail.NewsDetailPresenter;
import com.calrebex.myvector.ui.news.detail.NewsDetailPresenter_Factory;
import com.calrebex.myvector.ui.news.detail.NewsDetailView;
import com.calrebex.myvector.ui.news.news.NewsFragment;
import com.calrebex.myvector.ui.news.news.NewsFragment_MembersInjector;
import com.calrebex.myvector.ui.news.news.NewsView;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Implements NewsActivitySubcomponent. Each of its three inject methods reads one injector field
 * that initialize assigns.
 */
public final class NewsComponent implements NewsActivitySubcomponent {

    @Override
    public void inject(NewsActivity newsActivity) {
        newsActivityMembersInjector.injectMembers(newsActivity);
    }


    /**
     * Uses the injector whose presenter depends on ResultHandler, which this component gets from
     * AppComponent.
     */
    @Override
    public void inject(NewsFragment fragment) {
        newsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(NewsDetailFragment fragment) {
        newsDetailFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Both fields are read only inside initialize. Changing them after the component is
     * constructed has no effect.
     */
    public static final class Builder {
        public NewsActivityModule newsModule;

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
    /**
     * Holds the ui.news NewsPresenter. newsPresenterProvider holds a different class with the same
     * simple name from ui.news.news.
     */
    private Provider<NewsPresenter> newsViewModelProvider;
    private Provider<NewsActivity> provideNewsActivityProvider;
    private MembersInjector<NewsActivity> newsActivityMembersInjector;
    private Provider<NewsView> newsViewProvider;
    private Provider<ResultHandler> resultHandlerProvider;
    private Provider<com.calrebex.myvector.ui.news.news.NewsPresenter> newsPresenterProvider;
    private MembersInjector<NewsFragment> newsFragmentMembersInjector;
    private Provider<NewsDetailView> newsDetailViewProvider;
    private Provider<ItemLoader> itemLoaderProvider;
    private Provider<NewsDetailPresenter> newsDetailPresenterProvider;
    private MembersInjector<NewsDetailFragment> newsDetailFragmentMembersInjector;

    private NewsComponent(final Builder builder) {
        // A null builder passes this line when assertions are disabled, then fails with
        // NullPointerException in initialize.
        assert builder != null;
        initialize(builder);
    }

    // Public entry point for a filled builder; the byte argument is unused.
    public NewsComponent(Builder builder, byte unused) {
        this(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each get() asks AppComponent again and throws NullPointerException if getApp() returns
        // null.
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

        // Built from appHolderMembersInjector, so that injector must already be assigned here.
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

        // Needs retrofitProvider and prefsProvider already set. This is the injector AppFactory
        // applies to the App it builds below.
        this.appMembersInjector =
                AppMembersInjector.create(
                        retrofitProvider, prefsProvider);

        this.appSingletonProvider =
                AppFactory.create(appMembersInjector);

        // Reads newsModule now. The same module instance also feeds newsViewProvider and
        // newsDetailViewProvider.
        this.provideNewsActivityProvider = ProvideNewsActivityFactory.create(builder.newsModule);

        this.newsViewModelProvider =
                NewsPresenter_Factory.create(
                        MembersInjectors.<NewsPresenter>noOp(),
                        provideNewsActivityProvider);

        // Injector for the activity: App from appSingletonProvider, then the ui.news presenter.
        this.newsActivityMembersInjector =
                NewsActivity_MembersInjector.create(
                        (Provider) appSingletonProvider,
                        (Provider) newsViewModelProvider);

        // NewsView provider taken from newsModule; it is the view argument of the fragment's
        // presenter below.
        this.newsViewProvider = NewsFragmentFactory.create(builder.newsModule);

        // Supplies AppComponent's ResultHandler on each call, rejecting null with
        // NullPointerException.
        this.resultHandlerProvider = new Factory<ResultHandler>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ResultHandler get() {
                ResultHandler provided =
                        appComponent.getResultHandler();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // The fully qualified name selects the ui.news.news factory, because the imported
        // NewsPresenter_Factory belongs to ui.news.
        this.newsPresenterProvider =
                com.calrebex.myvector.ui.news.news.NewsPresenter_Factory.create(
                        MembersInjectors
                                .<com.calrebex.myvector.ui.news.news.NewsPresenter>
                                        noOp(),
                        newsViewProvider,
                        resultHandlerProvider);

        this.newsFragmentMembersInjector =
                NewsFragment_MembersInjector.create((Provider) newsPresenterProvider);

        // Third provider taken from newsModule, paired below with itemLoaderProvider.
        this.newsDetailViewProvider = ProvideNewsDetailFragmentFactory.create(builder.newsModule);

        // Calls AppComponent.getItemLoader() on each get() and throws NullPointerException on a
        // null result.
        this.itemLoaderProvider = new Factory<ItemLoader>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ItemLoader get() {
                ItemLoader provided =
                        appComponent.getItemLoader();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.newsDetailPresenterProvider =
                NewsDetailPresenter_Factory.create(
                        MembersInjectors.<NewsDetailPresenter>noOp(),
                        newsDetailViewProvider,
                        itemLoaderProvider);

        // Last assignment in initialize. inject(NewsDetailFragment) reads only this field.
        this.newsDetailFragmentMembersInjector =
                NewsDetailFragment_MembersInjector.create((Provider) newsDetailPresenterProvider);
    }

}
