package com.calrebex.myvector.di3;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.ArrayList;
import java.util.List;

import com.calrebex.myvector.domain.interceptor.CookieInterceptor;
import com.calrebex.myvector.domain.interceptor.RequestAuthInterceptor;
import com.calrebex.myvector.domain.interceptor.SessionExpiryInterceptor;

import okhttp3.Interceptor;

/**
 * Builds the list of four interceptors. Every call creates a new StethoInterceptor and a new
 * ArrayList.
 */
public final class ProvideInterceptorsFactory implements a.a.a_2<List<Interceptor>> {

    private final NetworkModule module;
    private final javax.a.a_2<CookieInterceptor> cookieInterceptorProvider;
    private final javax.a.a_2<RequestAuthInterceptor> requestAuthInterceptorProvider;
    private final javax.a.a_2<SessionExpiryInterceptor> sessionExpiryInterceptorProvider;

    private ProvideInterceptorsFactory(NetworkModule module,
                                       javax.a.a_2<CookieInterceptor> cookieInterceptorProvider,
                                       javax.a.a_2<RequestAuthInterceptor> requestAuthInterceptorProvider,
                                       javax.a.a_2<SessionExpiryInterceptor> sessionExpiryInterceptorProvider) {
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
    public final List<Interceptor> a() {
        // All three sources are read before the list is built, so a failure there leaves no partly
        // filled list.
        CookieInterceptor cookieInterceptor = cookieInterceptorProvider.a();
        RequestAuthInterceptor requestAuthInterceptor = requestAuthInterceptorProvider.a();
        SessionExpiryInterceptor sessionExpiryInterceptor = sessionExpiryInterceptorProvider.a();
        // The list keeps this order: Stetho, cookie, request auth, session expiry. OkHttp runs
        // interceptors in the order they are added, so reordering changes what each one sees of
        // the others' changes to the request and response.
        List<Interceptor> interceptorList = new ArrayList<>();
        interceptorList.add(new StethoInterceptor());
        interceptorList.add(cookieInterceptor);
        interceptorList.add(requestAuthInterceptor);
        interceptorList.add(sessionExpiryInterceptor);

        return (List<Interceptor>) a.a.c_2.a(interceptorList, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a.a.a_2<List<Interceptor>> create(NetworkModule module,
                                                     javax.a.a_2<CookieInterceptor> cookieInterceptorProvider,
                                                     javax.a.a_2<RequestAuthInterceptor> requestAuthInterceptorProvider,
                                                     javax.a.a_2<SessionExpiryInterceptor> sessionExpiryInterceptorProvider) {
        return new ProvideInterceptorsFactory(module, cookieInterceptorProvider, requestAuthInterceptorProvider, sessionExpiryInterceptorProvider);
    }
}
