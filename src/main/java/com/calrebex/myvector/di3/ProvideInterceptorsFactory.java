/*
 * Builds the ordered interceptor list for an HTTP client: a new Stetho interceptor, then the
 * cookie, request-auth and session-expiry interceptors taken from their providers. Each get()
 * resolves all three providers once and then returns a new ArrayList, so callers may change the
 * list without touching other callers. List position sets run order when the list is added to an
 * OkHttp client front to back. Requests pass through the interceptors in list order, and responses
 * come back in reverse.
 */
package com.calrebex.myvector.di3;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.ArrayList;
import java.util.List;

import com.calrebex.myvector.domain.interceptor.CookieInterceptor;
import com.calrebex.myvector.domain.interceptor.RequestAuthInterceptor;
import com.calrebex.myvector.domain.interceptor.SessionExpiryInterceptor;

import okhttp3.Interceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideInterceptorsFactory implements Factory<List<Interceptor>> {

    private final NetworkModule module;
    private final Provider<CookieInterceptor> cookieInterceptorProvider;
    private final Provider<RequestAuthInterceptor> requestAuthInterceptorProvider;
    private final Provider<SessionExpiryInterceptor> sessionExpiryInterceptorProvider;

    private ProvideInterceptorsFactory(NetworkModule module,
                                       Provider<CookieInterceptor> cookieInterceptorProvider,
                                       Provider<RequestAuthInterceptor> requestAuthInterceptorProvider,
                                       Provider<SessionExpiryInterceptor> sessionExpiryInterceptorProvider) {
        assert module != null;
        this.module = module;
        assert cookieInterceptorProvider != null;
        this.cookieInterceptorProvider = cookieInterceptorProvider;
        assert requestAuthInterceptorProvider != null;
        this.requestAuthInterceptorProvider = requestAuthInterceptorProvider;
        assert sessionExpiryInterceptorProvider != null;
        this.sessionExpiryInterceptorProvider = sessionExpiryInterceptorProvider;
    }

    @Override
    public final List<Interceptor> get() {
        // All three providers are called before the list is built, so if any of them throws, no
        // list is returned.
        CookieInterceptor cookieInterceptor = cookieInterceptorProvider.get();
        RequestAuthInterceptor requestAuthInterceptor = requestAuthInterceptorProvider.get();
        SessionExpiryInterceptor sessionExpiryInterceptor = sessionExpiryInterceptorProvider.get();
        List<Interceptor> interceptorList = new ArrayList<>();
        // Stetho is created directly on every call and is not injected, so it cannot be replaced
        // through a provider. Because it sits first, it sees each request before the cookie and
        // auth interceptors change it.
        interceptorList.add(new StethoInterceptor());
        // The cookie interceptor runs ahead of the auth interceptor, and session expiry runs last
        // on requests. On responses the order is reversed, so session expiry sees each response
        // first.
        interceptorList.add(cookieInterceptor);
        interceptorList.add(requestAuthInterceptor);
        interceptorList.add(sessionExpiryInterceptor);

        return Preconditions.checkNotNull(interceptorList, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * This is the only way to get an instance. Arguments are checked only by the constructor's
     * asserts, so a null provider passed here with assertions off fails later, in get().
     */
    public static Factory<List<Interceptor>> create(NetworkModule module,
                                                     Provider<CookieInterceptor> cookieInterceptorProvider,
                                                     Provider<RequestAuthInterceptor> requestAuthInterceptorProvider,
                                                     Provider<SessionExpiryInterceptor> sessionExpiryInterceptorProvider) {
        return new ProvideInterceptorsFactory(module, cookieInterceptorProvider, requestAuthInterceptorProvider, sessionExpiryInterceptorProvider);
    }
}
