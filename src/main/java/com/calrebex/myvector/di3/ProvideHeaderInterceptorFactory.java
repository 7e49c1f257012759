package com.calrebex.myvector.di3;

import com.calrebex.myvector.domain.interceptor.CookieInterceptor;
import com.calrebex.myvector.storage.SessionCookieManager;

/**
 * Despite the name, this provides a CookieInterceptor built on the SessionCookieManager, with a
 * new one made on every a() call.
 */
public final class ProvideHeaderInterceptorFactory implements a.a.a_2<CookieInterceptor> {

    private final NetworkModule module;
    private final javax.a.a_2<SessionCookieManager> sessionCookieManagerProvider;

    /**
     * Asserts only check arguments when assertions are enabled; otherwise null is accepted.
     */
    private ProvideHeaderInterceptorFactory(NetworkModule module, javax.a.a_2<SessionCookieManager> sessionCookieManagerProvider) {
        assert module != null;
        this.module = module;
        assert sessionCookieManagerProvider != null;
        this.sessionCookieManagerProvider = sessionCookieManagerProvider;
    }

    @Override
    public final CookieInterceptor a() {
        SessionCookieManager sessionCookieManager = sessionCookieManagerProvider.a();
        return (CookieInterceptor) a.a.c_2.a(new CookieInterceptor(sessionCookieManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a.a.a_2<CookieInterceptor> create(NetworkModule module,
                                                     javax.a.a_2<SessionCookieManager> sessionCookieManagerProvider) {
        return new ProvideHeaderInterceptorFactory(module, sessionCookieManagerProvider);
    }
}
