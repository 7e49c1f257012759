/*
 * Implements refresh by calling SessionCookieManager.clearCookies, the same step
 * SessionExpiryInterceptor takes when a session expires.
 */
package com.calrebex.myvector.domain.remote;

import com.calrebex.myvector.storage.SessionCookieManager;

public final class RefresherImpl implements Refresher {
    private SessionCookieManager cookieManager;

    public RefresherImpl(SessionCookieManager cookieManager) {
        this.cookieManager = cookieManager;
    }

    @Override
    public final void refresh() {
        this.cookieManager.clearCookies();
    }
}
