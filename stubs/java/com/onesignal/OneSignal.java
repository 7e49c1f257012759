package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK (its release needs Google Play services, which Maven Central
 * does not serve). It sends no push; it keeps the subscription the app asks for.
 */
public final class OneSignal {
    /** The last value handed to setSubscription; the real SDK sends it to its server. */
    public static boolean subscribed = true;
    static Context appContext;

    private OneSignal() {
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static void setSubscription(boolean enable) {
        subscribed = enable;
    }

    public static final class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public void init() {
            appContext = context.getApplicationContext();
        }
    }
}
