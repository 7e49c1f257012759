/*
 * Declares no members; PreferencesFactory builds the preferences purely from its Context provider.
 */
package com.calrebex.myvector.di.module;

public final class PreferencesModule {
}
