/*
 * Starts the application process. onCreate brings up remote configuration, push messaging and
 * crash reporting, then the dependency graph, debugging, logging and the push subscription.
 * initComponent builds the graph and injects appModule and preferences into this App, so both
 * fields stay null until it has run. Later steps in onCreate read both fields, which fixes the
 * order of its calls. getComponent builds the graph on demand if it is asked for before onCreate.
 */
package com.calrebex.myvector;

import android.support.multidex.MultiDexApplication;
import com.facebook.stetho.Stetho;
import com.onesignal.OneSignal;
import com.ixsatec.vmremoteconfig.VMRemoteConfig;
import com.calrebex.myvector.di.AppComponent;
import com.calrebex.myvector.di.DaggerAppComponent;
import com.calrebex.myvector.di.module.AppModule;
import com.calrebex.myvector.di.module.PreferencesModule;
import com.calrebex.myvector.di2.AppHolder;
import com.calrebex.myvector.di2.NetworkModule;
import com.crashlytics.android.Crashlytics;
import com.squareup.leakcanary.RefWatcher;
import io.fabric.sdk.android.Fabric;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.ui.base.BaseActivity;
import com.calrebex.myvector.utils.gson.GsonModule;
import com.calrebex.myvector.utils.logging.DefaultPageListener;
import dagger.internal.Preconditions;
import timber.log.Timber;

public class App extends MultiDexApplication {

    /**
     * Set in onCreate to LeakCanary's RefWatcher.DISABLED, so no leak watching takes place through
     * this field.
     */
    public RefWatcher eventBus;

    /**
     * Filled by component.inject(this) in initComponent, together with preferences. Both are null
     * before the graph exists.
     */
    AppHolder appModule;
    PreferenceStore preferences;
    public BaseActivity currentActivity;

    public AppComponent component;

    /**
     * Hands every module to the builder, creates the component, stores it in component and injects
     * this App, so appModule and preferences are set on return. Calling it again builds a new
     * graph and overwrites both fields.
     */
    private AppComponent initComponent() {
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.preferencesModule = Preconditions.checkNotNull(new PreferencesModule());
        builder.appModule = Preconditions.checkNotNull(new AppModule(this));
        builder.networkModule = Preconditions.checkNotNull(new NetworkModule(this));
        builder.gsonModule = Preconditions.checkNotNull(new GsonModule());
        builder.interceptorModule = Preconditions.checkNotNull(new com.calrebex.myvector.di3.NetworkModule());
        // Required modules must be present; optional ones fall back to defaults.
        if (builder.appModule == null) {
            throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
        }
        if (builder.preferencesModule == null) {
            builder.preferencesModule = new PreferencesModule();
        }
        if (builder.interceptorModule == null) {
            builder.interceptorModule = new com.calrebex.myvector.di3.NetworkModule();
        }
        if (builder.networkModule == null) {
            throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
        }
        if (builder.gsonModule == null) {
            builder.gsonModule = new GsonModule();
        }
        component = new DaggerAppComponent(builder, (byte) 0);
        component.inject(this);
        return component;
    }

    /**
     * Returns the stored component, building it first when it is still null, so the first caller
     * pays for construction.
     */
    public final AppComponent getComponent() {
        if (component == null) {
            initComponent();
        }
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        VMRemoteConfig.initRemoteConfig(this, "http://remote-config.example/apps/configs/remote-config.json");
        OneSignal.startInit(this).init();

        eventBus = RefWatcher.DISABLED;
        Fabric.with(this, new Crashlytics());

        component = initComponent();

        // Reads appModule, which is non-null only because initComponent has already run above.
        Stetho.initializeWithDefaults(appModule.app);

        Timber.plant(new DefaultPageListener());

        currentActivity = null;
        // Reads the stored push setting through the injected preferences, so this step depends on
        // initComponent having run. The value switches the OneSignal subscription on or off.
        boolean pushNotification = preferences.get2("KEY_PUSH_NOTIFICATIONS", true);
        OneSignal.setSubscription(pushNotification);
    }
}
