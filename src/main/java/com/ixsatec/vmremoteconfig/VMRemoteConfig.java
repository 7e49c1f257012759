/*
 * Process-wide singleton that fetches the remote config once and shows the update prompt on
 * whichever activity is in the foreground. initRemoteConfig runs init once under double-checked
 * locking. Init stores the application and endpoint, registers for activity lifecycle callbacks,
 * builds Retrofit over a cached OkHttpClient and enqueues the request. The response body is kept
 * in a static field. The resume and pause callbacks track the current activity, and resuming while
 * a dialog is flagged as showing rebuilds that dialog on the new activity.
 */
package com.ixsatec.vmremoteconfig;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.util.Log;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Keep
public class VMRemoteConfig implements Application.ActivityLifecycleCallbacks {

    /**
     * Lock for the one-time init in initRemoteConfig.
     */
    private static final Object locker = new Object();
    private static final VMRemoteConfig ourInstance = new VMRemoteConfig();
    /**
     * Last successful response body, reused on resume to rebuild a pending dialog.
     */
    private static RemoteConfigResponse remoteConfig = null;

    /**
     * OkHttp disk cache limit in bytes, about 1 MB.
     */
    static final int DISK_CACHE_SIZE = 1000000;

    /**
     * Current foreground activity, set on resume and cleared on pause; a response that arrives
     * while this is null is treated as an error and not stored.
     */
    private Activity activity;
    private Application app;
    private String endpoint;

    private OkHttpClient client;
    private RemoteConfigService service;
    private boolean initialized = false;

    private VMRemoteConfig() {
    }

    /**
     * Sends the request asynchronously; Retrofit on Android delivers these callbacks on the main
     * thread, so the dialog is built on the UI thread.
     */
    private void checkVersion() {
        service.fetchConfig(endpoint).enqueue(new Callback<RemoteConfigResponse>() {
            @Override
            public void onFailure(Call<RemoteConfigResponse> call, Throwable t) {
                requestError();
                Log.e("VMError", "t: " + t.getMessage(), t);
            }

            @Override
            public void onResponse(Call<RemoteConfigResponse> call, Response<RemoteConfigResponse> response) {
                // An unsuccessful HTTP status and the lack of a foreground activity both go to
                // requestError, and in those cases remoteConfig keeps its previous value.
                if (activity != null && response.isSuccessful()) {
                    remoteConfig = response.body();
                    UpdateDialogHelper.showUpdateDialogIfNeeded(activity, remoteConfig);
                } else {
                    requestError();
                }
            }
        });
    }

    public static VMRemoteConfig getInstance() {
        return ourInstance;
    }

    /**
     * Builds one client lazily and reuses it afterwards; app must already be set, which init does
     * before calling this.
     */
    private OkHttpClient getOKHttpClient() {

        if (client != null) {
            return client;
        }

        // Responses are cached in an http folder under the app's cache directory.
        final File cacheDir = new File(app.getCacheDir(), "http");
        final Cache cache = new Cache(cacheDir, DISK_CACHE_SIZE);

        final OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.cache(cache);
        httpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(30, TimeUnit.SECONDS);
        httpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);

        client = httpClientBuilder.build();

        return client;
    }

    /**
     * Order matters here: the fields are set and the lifecycle callbacks registered before the
     * request is sent, so the response can find the resumed activity.
     */
    private void init(Application app, String endpoint) {
        Preconditions.checkArgument(app != null, "We need knows your 'app' :D");
        Preconditions.checkArgument(endpoint != null, "Without 'endpoint' I do not know where to go");

        this.app = app;
        this.endpoint = endpoint;

        app.registerActivityLifecycleCallbacks(this);

        // Retrofit needs some base URL, but an absolute endpoint passed through @Url replaces it
        // for the actual request.
        final String BASE_URL = "http://www.neverused.com/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(getOKHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        service = retrofit.create(RemoteConfigService.class);
        checkVersion();
    }

    public static VMRemoteConfig initRemoteConfig(Application app, String url) {

        // The outer check skips the lock once init is done; the inner check stops a thread that
        // waited on the lock from running init a second time. If init throws on a null argument,
        // the flag stays false and a later call can try again.
        if (!ourInstance.isInitialized()) {

            synchronized (locker) {

                if (!ourInstance.isInitialized()) {
                    ourInstance.init(app, url);
                    ourInstance.setInitialized(true);
                }
            }
        }

        return ourInstance;
    }

    private void requestError() {
        Log.e("VMError", "Error en la respuesta");
    }

    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        this.activity = null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A pending dialog was built with the previous activity's context, so it is dismissed and
        // built again from the stored remoteConfig on the newly resumed activity.
        this.activity = activity;
        if (UpdateDialogHelper.isDialogShowing()) {
            UpdateDialogHelper.dismissDialog();
            UpdateDialogHelper.showUpdateDialogIfNeeded(activity, remoteConfig);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }
}
