/*
 * Supplies a RequestAuthInterceptor for NetworkModule: get() fetches a SessionCookieManager from
 * its provider and constructs a new interceptor with it directly, rather than calling a module
 * method. Instances come only from create.
 */
package com.calrebex.myvector.di3;

import com.calrebex.myvector.domain.interceptor.RequestAuthInterceptor;
import com.calrebex.myvector.storage.SessionCookieManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideRequestAuthInterceptorFactory implements Factory<RequestAuthInterceptor> {

    private final NetworkModule module;
    private final Provider<SessionCookieManager> sessionCookieManagerProvider;

    private ProvideRequestAuthInterceptorFactory(NetworkModule module, Provider<SessionCookieManager> sessionCookieManagerProvider) {
        assert module != null;
        this.module = module;
        assert sessionCookieManagerProvider != null;
        // Like the module check above, this assert runs only with assertions enabled; otherwise a
        // null provider first fails in get().
        this.sessionCookieManagerProvider = sessionCookieManagerProvider;
    }

    @Override
    public final RequestAuthInterceptor get() {
        // The manager is fetched on each call, so every interceptor gets what the provider returns
        // at that moment.
        SessionCookieManager sessionCookieManager = sessionCookieManagerProvider.get();
        // Each get() returns a new RequestAuthInterceptor, and sharing one is up to the caller.
        // Because a constructor result is never null, the check here always passes the object
        // through.
        return Preconditions.checkNotNull(new RequestAuthInterceptor(sessionCookieManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RequestAuthInterceptor> create(NetworkModule module,
                                                          Provider<SessionCookieManager> sessionCookieManagerProvider) {
        return new ProvideRequestAuthInterceptorFactory(module, sessionCookieManagerProvider);
    }
}
