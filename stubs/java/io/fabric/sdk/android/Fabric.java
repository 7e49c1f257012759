package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric (not on Maven Central): it keeps the kits it is started with and sends
 * nothing anywhere.
 */
public final class Fabric {
    private static Kit[] kits = new Kit[0];

    private Fabric() {
    }

    public static void with(Context context, Kit... started) {
        kits = started;
    }
}
