package io.fabric.sdk.android;

/**
 * Stand-in for Fabric's kit base class (Fabric is not on Maven Central).
 */
public abstract class Kit {
}
