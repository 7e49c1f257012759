/*
 * Holds the SettingsActivity it is built with, passing it to ActivityModule and keeping it for
 * SettingsActivityFactory.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.ui.settings.SettingsActivity;

public class SettingsActivityModule extends ActivityModule<SettingsActivity> {

    SettingsActivity activity;

    public SettingsActivityModule(SettingsActivity activity) {
        super(activity);
        this.activity = activity;
    }
}
