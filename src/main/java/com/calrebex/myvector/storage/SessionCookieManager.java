/*
 * Builds the Cookie header for outgoing requests from session values in PreferenceStore, matching
 * the request host exactly. Each of the three hosts has its own value key and availability flag,
 * and a value is sent only while its flag is true. clearCookies removes all six keys.
 */
package com.calrebex.myvector.storage;

import com.calrebex.myvector.utils.StringProvider;

import okhttp3.Request;

/**
 * Sends back, per host, the session cookies that CookieInterceptor stored at login.
 */
public class SessionCookieManager {
    static final String GMS_HOST = "gms.company.example";
    static final String INTRANET_HOST = "intranet.company.example";
    static final String TRENDS_HOST = "trends.partner.example";
    static final String INTRANET_COOKIE_NAME = "wordpress_sec_45e5b46749cb1b863a0e3e09c544a641";

    public final PreferenceStore preferenceStore;
    final StringProvider stringProvider;

    public SessionCookieManager(PreferenceStore preferenceStore, StringProvider stringProvider) {
        this.preferenceStore = preferenceStore;
        this.stringProvider = stringProvider;
    }

    /** A builder of the request whose Cookie header is the stored session of its host, if any. */
    public Request.Builder addCookieHeader(Request request) {
        Request.Builder builder = request.newBuilder();
        String host = request.url().host();
        String cookie = null;
        // A missing flag reads as false, so a stored value without its flag sends nothing. A set
        // flag with no stored value sends just "JSESSIONID=".
        if (host.equals(GMS_HOST) && preferenceStore.get2("GMS_COOKIE_AVAILABLE", false)) {
            cookie = "JSESSIONID=" + preferenceStore.get("GMS_COOKIE", "");
        } else if (host.equals(INTRANET_HOST) && preferenceStore.get2("INTRANET_COOKIE_AVAILABLE", false)) {
            cookie = INTRANET_COOKIE_NAME + "=" + preferenceStore.get("INTRANET_COOKIE", "");
        } else if (host.equals(TRENDS_HOST) && preferenceStore.get2("OFFERING_COOKIE_AVAILABLE", false)) {
            String setCookie = preferenceStore.get("OFFERING_COOKIE", "");
            // Only the part before the first ';' of the stored Set-Cookie line is sent: "sid=abc;
            // Path=/" becomes "sid=abc", and a line without ';' is sent whole.
            int end = setCookie.indexOf(';');
            cookie = end >= 0 ? setCookie.substring(0, end) : setCookie;
        }
        // header replaces any Cookie header the request already had. For other hosts, or while a
        // flag is off, the request's headers stay as they were.
        if (cookie != null) {
            builder.header("Cookie", cookie);
        }
        return builder;
    }

    /** Keeps the offering site's cookie, as a Set-Cookie value ("name=value; ..."). */
    public void setOfferingCookie(String setCookie) {
        preferenceStore.put("OFFERING_COOKIE", setCookie);
    }

    public void markOfferingAvailable() {
        preferenceStore.put("OFFERING_COOKIE_AVAILABLE", true);
    }

    public void clearCookies() {
        for (String key : new String[] {"GMS_COOKIE", "GMS_COOKIE_AVAILABLE", "INTRANET_COOKIE",
                "INTRANET_COOKIE_AVAILABLE", "OFFERING_COOKIE", "OFFERING_COOKIE_AVAILABLE"}) {
            // put with null removes each key, so every flag reads false afterwards and
            // addCookieHeader adds no header.
            preferenceStore.put(key, null);
        }
    }
}
