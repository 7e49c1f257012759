/*
 * Treats any request to a login page as a sign that the session has expired. It then tries to log
 * in again on three services with the stored username and password, and replays the request seen
 * just before. When that is not possible, it clears the cookies, shows an expired-session notice
 * on the current screen unless that screen is the login one, and returns a synthetic 403 in place
 * of the real response. The fields lastRequest and retryAllowed carry state between calls: each
 * ordinary request re-arms retries and becomes lastRequest, while a failed recovery disables
 * retries until the next ordinary request.
 */
package com.calrebex.myvector.domain.interceptor;

import com.calrebex.myvector.App;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.storage.SessionCookieManager;
import com.calrebex.myvector.ui.base.BaseActivity;
import com.calrebex.myvector.ui.base.ExpiredSessionRunnable;
import com.calrebex.myvector.ui.login.LoginActivity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class SessionExpiryInterceptor implements Interceptor {
    private App app;
    /**
     * The most recent request seen, replayed after a successful re-login. Every branch sets it
     * except a successful replay.
     */
    private Request lastRequest;
    /**
     * Cleared after a failed recovery, so a second hit on a login page gives up at once. The next
     * ordinary request resets it.
     */
    private boolean retryAllowed = true;
    private SessionCookieManager sessionCookieManager;

    public SessionExpiryInterceptor(SessionCookieManager sessionCookieManager, App app) {
        this.sessionCookieManager = sessionCookieManager;
        this.app = app;
    }

    /**
     * Turns a response into the expired-session result. It clears the stored cookies and posts
     * ExpiredSessionRunnable to the current activity's UI thread unless that activity is a
     * LoginActivity. It then builds a 403 that copies the original request and protocol and
     * carries a plain-text body. The original is closed so that its body is released.
     */
    private Response expiredResponse(Response response) {
        this.sessionCookieManager.clearCookies();
        BaseActivity activity = this.app.currentActivity;
        if (!(activity instanceof LoginActivity)) {
            activity.runOnUiThread(new ExpiredSessionRunnable(activity));
        }
        Response expired = new Response.Builder().code(403).message("Se ha caducado la sesi\u00f3n").request(response.request()).protocol(response.protocol()).body(ResponseBody.create(MediaType.parse("text/plain"), "Se ha caducado la sesi\u00f3n")).build();
        response.close();
        return expired;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response;
        // A request to either the failed-login page or the intranet login path means the server
        // sent the user back to log in, and that is what starts recovery.
        if (request.url().toString().contains("indexFailLoginSimple.html") || request.url().toString().contains("intranet.company.example/login/")) {
            String username = this.sessionCookieManager.preferenceStore.getUsername();
            PreferenceStore preferenceStore = this.sessionCookieManager.preferenceStore;
            String storedCode = preferenceStore.preferences.getString("CONTROL_CODE", null);
            // The password is stored as a serialized byte array under CONTROL_CODE. If nothing is
            // stored, the password becomes empty, which blocks the retry below.
            byte[] passwordBytes = storedCode != null ? (byte[]) preferenceStore.serializer.deserialize(storedCode, byte[].class) : null;
            String password;
            if (passwordBytes != null) {
                password = new String(passwordBytes, "UTF-8");
            } else {
                password = "";
            }
            // A login that fails lands here too: logging in again from it would never end.
            if (username != null && !username.isEmpty() && !password.isEmpty() && this.retryAllowed
                    && (this.lastRequest == null || !this.lastRequest.url().toString().contains("j_spring_security_check"))) {
                // The three logins run one after another, and && stops at the first that is not
                // successful. All three must succeed and a previous request must exist, or control
                // falls to the expired path. Example: the first login succeeds and the second
                // fails, so the third is never sent and the caller gets a 403.
                try {
                    // log in again on every service, then replay the last request
                    if (this.app.getComponent().getRemoteFetcher().fetch(username, password).isSuccessful()
                            && this.app.getComponent().getResponseFetcher().fetchResponse(username, password).isSuccessful()
                            && this.app.getComponent().getUserFetcher().fetchUser(username, password).isSuccessful()
                            && this.lastRequest != null) {
                        // Only the replayed lastRequest proceeds. The login-page request itself is
                        // not sent in this case, and the replay's response is what the caller
                        // receives.
                        response = chain.proceed(this.sessionCookieManager.addCookieHeader(this.lastRequest).build());
                    } else {
                        // Recording this request and clearing retryAllowed make the next
                        // login-page hit skip recovery.
                        this.lastRequest = request;
                        this.retryAllowed = false;
                        response = expiredResponse(chain.proceed(request));
                    }
                } catch (UnsupportedEncodingException e) {
                    // An encoding error during recovery is treated like a failed login: it is
                    // logged, retries are disabled and the expired response is returned.
                    timber.log.Timber.e(e, "Error al obtener la password: %s", e.getMessage());
                    this.lastRequest = request;
                    this.retryAllowed = false;
                    response = expiredResponse(chain.proceed(request));
                }
            } else {
                // Reached when credentials are missing, a retry already failed, or the previous
                // request was the login form post. The login page is still fetched so that
                // expiredResponse has a real request and protocol to copy.
                this.retryAllowed = false;
                this.lastRequest = request;
                response = expiredResponse(chain.proceed(request));
            }
        } else {
            // An ordinary request re-arms recovery and becomes the request to replay if the next
            // response lands on a login page.
            this.retryAllowed = true;
            this.lastRequest = request;
            response = chain.proceed(request);
        }
        return response;
    }
}
