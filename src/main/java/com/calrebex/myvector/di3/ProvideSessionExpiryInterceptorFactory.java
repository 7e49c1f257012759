/*
 * Builds a SessionExpiryInterceptor from two providers, the cookie manager and the app, through
 * the static create() and the instance get(). The constructor is private, so create() is the only
 * way to obtain this factory.
 */
package com.calrebex.myvector.di3;

import com.calrebex.myvector.App;
import com.calrebex.myvector.domain.interceptor.SessionExpiryInterceptor;
import com.calrebex.myvector.storage.SessionCookieManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a SessionExpiryInterceptor, which needs both the SessionCookieManager and the App. A
 * new instance is built on every a() call.
 */
public final class ProvideSessionExpiryInterceptorFactory implements Factory<SessionExpiryInterceptor> {

    private final NetworkModule module;
    private final Provider<SessionCookieManager> sessionCookieManagerProvider;
    private final Provider<App> appProvider;

    /**
     * The asserts act only with assertions enabled; without them a null provider is stored and
     * fails with NullPointerException at the first get().
     */
    private ProvideSessionExpiryInterceptorFactory(NetworkModule module,
                                             Provider<SessionCookieManager> sessionCookieManagerProvider, Provider<App> appProvider) {
        assert module != null;
        this.module = module;
        assert sessionCookieManagerProvider != null;
        this.sessionCookieManagerProvider = sessionCookieManagerProvider;
        assert appProvider != null;
        this.appProvider = appProvider;
    }

    @Override
    public final SessionExpiryInterceptor get() {
        // Both dependencies are read from their sources on each call and are never kept between
        // calls.
        SessionCookieManager sessionCookieManager = sessionCookieManagerProvider.get();
        // The cookie manager is fetched before the app, so any work either provider does on get()
        // runs in that order.
        App app = appProvider.get();
        // A new expression never yields null in Java, so this checkNotNull cannot throw here; only
        // the constructor itself can fail.
        return Preconditions.checkNotNull(new SessionExpiryInterceptor(sessionCookieManager, app), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The two Provider parameters have different types, so passing them in the wrong order will
     * not compile.
     */
    public static Factory<SessionExpiryInterceptor> create(NetworkModule module,
                                                            Provider<SessionCookieManager> sessionCookieManagerProvider, Provider<App> appProvider) {
        return new ProvideSessionExpiryInterceptorFactory(module, sessionCookieManagerProvider,
                appProvider);
    }
}
