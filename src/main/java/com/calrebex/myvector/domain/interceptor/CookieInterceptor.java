/*
 * Inspects each response after its request has gone through and, when a Set-Cookie header carries
 * a wanted session cookie, stores that cookie in SessionCookieManager according to where the
 * response points. When a Location header is present, it chooses between two redirect targets;
 * without one, the response's own text decides whether the cookie belongs to the intranet. The
 * response itself is always returned unchanged, so the only effect is on the shared cookie store.
 */
package com.calrebex.myvector.domain.interceptor;

import com.calrebex.myvector.storage.SessionCookieManager;

import java.io.IOException;
import java.util.Iterator;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class CookieInterceptor implements Interceptor {
    private SessionCookieManager cookieManager;

    public CookieInterceptor(SessionCookieManager cookieManager) {
        this.cookieManager = cookieManager;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String string;
        // The labeled block finds the first matching Set-Cookie value. A match breaks out with
        // string set; every other path falls through to the null assignment, so after the block
        // string holds either a match or null.
        search: {
            if (!response.headers("Set-Cookie").isEmpty()) {
                Iterator<String> it = response.headers().toMultimap().get("Set-Cookie").iterator();
                while (it.hasNext()) {
                    string = it.next();
                    // Because && binds tighter than ||, any cookie starting with JSESSIONID
                    // matches as it is. The other cookie name also needs HttpOnly and a path under
                    // one of the two listed prefixes.
                    if (string.startsWith("JSESSIONID") || string.startsWith("wordpress_sec_45e5b46749cb1b863a0e3e09c544a641")
                            && string.contains("HttpOnly")
                            && (string.contains("path=/wp-content/plugins") || string.contains("path=/wp-admin"))) {
                        break search;
                    }
                }
            }
            string = null;
        }
        // When no Set-Cookie value matched, nothing is stored.
        if (string != null) {
            if (response.header("Location") != null) {
                // The first redirect target keeps only the cut-out cookie value and an
                // availability flag, written directly into the preference store.
                if (response.header("Location").contains("https://gms.company.example/")) {
                    // value after "JSESSIONID="
                    this.cookieManager.preferenceStore.put("GMS_COOKIE", string.substring(11, string.indexOf(";")));
                    this.cookieManager.preferenceStore.put("GMS_COOKIE_AVAILABLE", true);
                } else if (response.header("Location").contains("https://trends.partner.example/")) {
                    // For the second redirect target, the whole Set-Cookie line, attributes
                    // included, is handed to the manager, unlike the other two branches, which cut
                    // the value out first.
                    this.cookieManager.setOfferingCookie(string);
                    this.cookieManager.markOfferingAvailable();
                }
            } else if (response.toString().contains("https://intranet.company.example/")) {
                // value after the "wordpress_sec_<hash>=" cookie name
                this.cookieManager.preferenceStore.put("INTRANET_COOKIE", string.substring(47, string.indexOf(";")));
                this.cookieManager.preferenceStore.put("INTRANET_COOKIE_AVAILABLE", true);
            }
        }
        // Returned untouched even when a cookie was stored, so callers still see the real
        // response.
        return response;
    }
}
