/*
 * Declares the entry point that injects a SettingsActivity's dependencies.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.ui.settings.SettingsActivity;

public interface SettingsActivitySubcomponent {

    void inject(SettingsActivity activity);

}
