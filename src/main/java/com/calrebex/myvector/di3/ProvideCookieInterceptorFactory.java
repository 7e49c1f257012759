/*
 * Supplies a CookieInterceptor for NetworkModule: get() takes a SessionCookieManager from its
 * provider and builds a new interceptor around it right here, without calling a module method. A
 * factory is obtained only through create, which passes both arguments to the private constructor.
 */
package com.calrebex.myvector.di3;

import com.calrebex.myvector.domain.interceptor.CookieInterceptor;
import com.calrebex.myvector.storage.SessionCookieManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCookieInterceptorFactory implements Factory<CookieInterceptor> {

    private final NetworkModule module;
    private final Provider<SessionCookieManager> sessionCookieManagerProvider;

    private ProvideCookieInterceptorFactory(NetworkModule module, Provider<SessionCookieManager> sessionCookieManagerProvider) {
        assert module != null;
        this.module = module;
        assert sessionCookieManagerProvider != null;
        // Enforced only with assertions enabled; otherwise a null provider surfaces as a
        // NullPointerException inside get().
        this.sessionCookieManagerProvider = sessionCookieManagerProvider;
    }

    @Override
    public final CookieInterceptor get() {
        // Asked for anew on each call, so the interceptor wraps whatever manager the provider
        // currently returns.
        SessionCookieManager sessionCookieManager = sessionCookieManagerProvider.get();
        // A new interceptor is built on every get(), so callers needing one shared instance must
        // keep it. A constructor never yields null, so checkNotNull just returns it.
        return Preconditions.checkNotNull(new CookieInterceptor(sessionCookieManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CookieInterceptor> create(NetworkModule module,
                                                     Provider<SessionCookieManager> sessionCookieManagerProvider) {
        return new ProvideCookieInterceptorFactory(module, sessionCookieManagerProvider);
    }
}
