package com.calrebex.myvector.di3;

import com.calrebex.myvector.App;
import com.calrebex.myvector.domain.interceptor.SessionExpiryInterceptor;
import com.calrebex.myvector.storage.SessionCookieManager;

/**
 * Provides a SessionExpiryInterceptor, which needs both the SessionCookieManager and the App. A
 * new instance is built on every a() call.
 */
public final class ProvideSessionInterceptorFactory implements a.a.a_2<SessionExpiryInterceptor> {

    private final NetworkModule module;
    private final javax.a.a_2<SessionCookieManager> sessionCookieManagerProvider;
    private final javax.a.a_2<App> appProvider;

    private ProvideSessionInterceptorFactory(NetworkModule module,
                                             javax.a.a_2<SessionCookieManager> sessionCookieManagerProvider, javax.a.a_2<App> appProvider) {
        assert module != null;
        this.module = module;
        assert sessionCookieManagerProvider != null;
        this.sessionCookieManagerProvider = sessionCookieManagerProvider;
        assert appProvider != null;
        this.appProvider = appProvider;
    }

    @Override
    public final SessionExpiryInterceptor a() {
        // Both dependencies are read from their sources on each call and are never kept between
        // calls.
        SessionCookieManager sessionCookieManager = sessionCookieManagerProvider.a();
        App app = appProvider.a();
        return (SessionExpiryInterceptor) a.a.c_2.a(new SessionExpiryInterceptor(sessionCookieManager, app), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a.a.a_2<SessionExpiryInterceptor> create(NetworkModule module,
                                                            javax.a.a_2<SessionCookieManager> sessionCookieManagerProvider, javax.a.a_2<App> appProvider) {
        return new ProvideSessionInterceptorFactory(module, sessionCookieManagerProvider,
                appProvider);
    }
}
