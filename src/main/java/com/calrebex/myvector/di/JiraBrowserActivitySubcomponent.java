/*
 * Declares the entry point that injects a JiraBrowserActivity's dependencies.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.ui.gms.hour.add.jira.JiraBrowserActivity;

public interface JiraBrowserActivitySubcomponent {
    void inject(JiraBrowserActivity jiraBrowserActivity);
}
