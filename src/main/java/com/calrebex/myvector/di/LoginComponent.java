/*
 * Builds the object graph for the login screen and fills a LoginActivity from it. initialize turns
 * the builder's AppComponent and LoginActivityModule into a chain of providers and members
 * injectors. inject(LoginActivity) hands the activity to the last link of that chain. Every value
 * taken from AppComponent goes through an anonymous Factory that calls one AppComponent getter on
 * each get() and throws NullPointerException if the getter returns null. The App and AppHolder
 * links lead to sessionManagerProvider. Three loaders, the module's LoginActivity provider and
 * loginPresenterMembersInjector lead to loginViewModelProvider. Both builder fields are read
 * during construction, so they must be set before the constructor runs.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.App;
import com.calrebex.myvector.AppFactory;
import com.calrebex.myvector.AppMembersInjector;
import com.calrebex.myvector.di.module.LoginActivityModule;
import com.calrebex.myvector.di.module.ProvideLoginActivityFactory;
import com.calrebex.myvector.di2.AppHolder;
import com.calrebex.myvector.di2.AppHolderFactory;
import com.calrebex.myvector.di2.AppHolderMembersInjector;
import com.calrebex.myvector.domain.remote.ConnectionLoader;
import com.calrebex.myvector.domain.remote.ContentLoader;
import com.calrebex.myvector.domain.remote.SettingsLoader;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.storage.SessionCookieManager;
import com.calrebex.myvector.ui.login.LoginActivity;
import com.calrebex.myvector.ui.login.LoginActivity_MembersInjector;
import com.calrebex.myvector.ui.login.LoginPresenter;
import com.calrebex.myvector.ui.login.LoginPresenter_Factory;
import com.calrebex.myvector.ui.login.LoginPresenter_MembersInjector;
import com.calrebex.myvector.ui.outlook.agenda.OutlookWebView;
import com.calrebex.myvector.ui.outlook.mail.OutlookMailWebView;
import com.calrebex.myvector.ui.rocketchat.RocketchatWebView;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Implements LoginActivitySubcomponent with one field per binding. Each field is assigned exactly
 * once, in initialize, and is only read after that.
 */
public final class LoginComponent implements LoginActivitySubcomponent {

    /**
     * Populates the given activity through the injector assembled last in initialize. The activity
     * is passed in, so this component never creates it, and the call is valid as soon as
     * construction returns.
     */
    @Override
    public void inject(LoginActivity loginActivity) {
        loginActivityMembersInjector.injectMembers(loginActivity);
    }

    /**
     * Plain holder for the two inputs. Its private constructor leaves builder() as the only way to
     * get one, and nothing here checks that either field has been set.
     */
    public static final class Builder {
        public LoginActivityModule loginModule;

        public AppComponent appComponent;

        private Builder() {}
    }

    /**
     * Returns a Builder whose fields are both null. Set them before passing the builder to the
     * public constructor.
     */
    public static Builder builder() {
        return new Builder();
    }

    private Provider<App> appProvider;
    private MembersInjector<AppHolder> appHolderMembersInjector;
    private Provider<PreferenceStore> networkProvider;
    private MembersInjector<App> sessionProvider;
    private Provider<App> sessionManagerProvider;
    /**
     * Supplies the SessionCookieManager that AppComponent.getPreferenceStore() returns. It is the
     * only provider given to loginPresenterMembersInjector.
     */
    private Provider<SessionCookieManager> authServiceProvider;
    private MembersInjector<LoginPresenter> loginPresenterMembersInjector;
    private Provider<LoginActivity> provideLoginActivityProvider;
    /**
     * Supplies AppHolder through AppHolderFactory and is passed as the first argument when
     * sessionProvider is created.
     */
    private Provider<AppHolder> retrofitProvider;
    private Provider<SettingsLoader> userRepositoryProvider;
    private Provider<ConnectionLoader> loginUseCaseProvider;
    private Provider<ContentLoader> loginCallbackProvider;
    /**
     * Provider whose output LoginActivity_MembersInjector receives as its second argument.
     */
    private Provider<LoginPresenter> loginViewModelProvider;
    private Provider<RocketchatWebView> chatPresenterProvider;
    private Provider<OutlookMailWebView> mailPresenterProvider;
    private Provider<OutlookWebView> agendaPresenterProvider;
    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    private LoginComponent(final Builder builder) {
        // The assert only runs when assertions are enabled. Without it, a null builder fails with
        // NullPointerException on the first builder field read inside initialize.
        assert builder != null;
        initialize(builder);
    }

    // Public entry point for a filled builder; the byte argument is unused.
    public LoginComponent(Builder builder, byte unused) {
        this(builder);
    }

    /**
     * The raw (Provider) casts below bypass generic type checking, and this annotation silences
     * the unchecked warnings those casts raise.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // The AppComponent is copied from the builder when this object is created. A later change
        // to builder.appComponent is never seen here, and a null value is stored silently and only
        // fails when get() calls getApp().
        this.appProvider = new Factory<App>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public App get() {
                App provided = appComponent.getApp();
                // Converts a null from AppComponent into an immediate NullPointerException with a
                // fixed message, so a null App never reaches the injectors built below.
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // Must follow the assignment of appProvider. create receives the field's current value, so
        // moving this line above that assignment would pass null.
        this.appHolderMembersInjector = AppHolderMembersInjector.create((Provider) appProvider);

        // AppHolder provider layered on appHolderMembersInjector. App from AppComponent flows into
        // AppHolder here, and AppHolder then flows into sessionProvider below.
        this.retrofitProvider = AppHolderFactory.create(appHolderMembersInjector);

        this.networkProvider = new Factory<PreferenceStore>() {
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

        // Combines the AppHolder and PreferenceStore providers into the injector that AppFactory
        // uses for the App behind sessionManagerProvider. Both of those fields must already be
        // assigned at this point.
        this.sessionProvider = AppMembersInjector.create((Provider) retrofitProvider, (Provider) networkProvider);

        // This App comes from AppFactory, not from AppComponent.getApp(). It is the first provider
        // LoginActivity_MembersInjector receives.
        this.sessionManagerProvider = AppFactory.create(sessionProvider);

        this.authServiceProvider = new Factory<SessionCookieManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public SessionCookieManager get() {
                SessionCookieManager provided =
                        appComponent.getPreferenceStore();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.loginPresenterMembersInjector = LoginPresenter_MembersInjector.create((Provider) authServiceProvider);

        // Reads builder.loginModule now, so a module set on the builder after construction is
        // never seen.
        this.provideLoginActivityProvider =
                ProvideLoginActivityFactory.create(builder.loginModule);

        // This and the next two factories follow the same lookup pattern for the SettingsLoader,
        // ConnectionLoader and ContentLoader that LoginPresenter_Factory takes.
        this.userRepositoryProvider = new Factory<SettingsLoader>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public SettingsLoader get() {
                SettingsLoader provided =
                        appComponent.getSettingsLoader();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.loginUseCaseProvider = new Factory<ConnectionLoader>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ConnectionLoader get() {
                ConnectionLoader provided =
                        appComponent.getConnectionLoader();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.loginCallbackProvider = new Factory<ContentLoader>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ContentLoader get() {
                ContentLoader provided =
                        appComponent.getContentLoader();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // All five inputs must already be assigned here. They are passed in a fixed order:
        // presenter injector, activity, settings loader, connection loader, content loader.
        this.loginViewModelProvider =
                LoginPresenter_Factory.create(
                        loginPresenterMembersInjector,
                        provideLoginActivityProvider,
                        userRepositoryProvider,
                        loginUseCaseProvider,
                        loginCallbackProvider);

        // Calls getRocketchatViewModel() on every get(), so any reuse of the returned object is
        // decided by AppComponent, not by this factory.
        this.chatPresenterProvider = new Factory<RocketchatWebView>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RocketchatWebView get() {
                RocketchatWebView provided =
                        appComponent.getRocketchatViewModel();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.mailPresenterProvider = new Factory<OutlookMailWebView>() {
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

        this.agendaPresenterProvider = new Factory<OutlookWebView>() {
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

        // Assigned last because it consumes five providers set above. inject(LoginActivity) reads
        // only this field.
        this.loginActivityMembersInjector =
                LoginActivity_MembersInjector.create(
                        (Provider) sessionManagerProvider,
                        (Provider) loginViewModelProvider,
                        (Provider) chatPresenterProvider,
                        (Provider) mailPresenterProvider,
                        (Provider) agendaPresenterProvider);
    }
}
