package com.calrebex.myvector.di3;

import com.calrebex.myvector.domain.interceptor.RequestAuthInterceptor;
import com.calrebex.myvector.storage.SessionCookieManager;

/**
 * Builds a new RequestAuthInterceptor on every a() call, each using the SessionCookieManager read
 * at that moment.
 */
public final class ProvideAppInterceptorFactory implements a.a.a_2<RequestAuthInterceptor> {

    private final NetworkModule module;
    private final javax.a.a_2<SessionCookieManager> sessionCookieManagerProvider;

    /**
     * Java asserts run only when assertions are enabled; otherwise null arguments pass through
     * unchecked.
     */
    private ProvideAppInterceptorFactory(NetworkModule module, javax.a.a_2<SessionCookieManager> sessionCookieManagerProvider) {
        assert module != null;
        this.module = module;
        assert sessionCookieManagerProvider != null;
        this.sessionCookieManagerProvider = sessionCookieManagerProvider;
    }

    @Override
    public final RequestAuthInterceptor a() {
        SessionCookieManager sessionCookieManager = sessionCookieManagerProvider.a();
        return (RequestAuthInterceptor) a.a.c_2.a(new RequestAuthInterceptor(sessionCookieManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * This is the only way to get an instance, because the constructor is private.
     */
    public static a.a.a_2<RequestAuthInterceptor> create(NetworkModule module,
                                                          javax.a.a_2<SessionCookieManager> sessionCookieManagerProvider) {
        return new ProvideAppInterceptorFactory(module, sessionCookieManagerProvider);
    }
}
