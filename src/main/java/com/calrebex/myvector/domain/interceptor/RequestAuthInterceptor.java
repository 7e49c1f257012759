/*
 * Adds session cookies to each outgoing request. SessionCookieManager.addCookieHeader builds a new
 * request from the original, and only that rebuilt request goes down the chain, so the immutable
 * original is left as it was.
 */
package com.calrebex.myvector.domain.interceptor;

import com.calrebex.myvector.storage.SessionCookieManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class RequestAuthInterceptor implements Interceptor {
    private SessionCookieManager cookieManager;

    public RequestAuthInterceptor(SessionCookieManager cookieManager) {
        this.cookieManager = cookieManager;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(this.cookieManager.addCookieHeader(request).build());
    }
}
