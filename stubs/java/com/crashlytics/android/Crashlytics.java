package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for the Crashlytics crash-reporting kit (not on Maven Central); it reports nothing.
 */
public class Crashlytics extends Kit {
}
