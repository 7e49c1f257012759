/*
 * Declares the entry point that injects an AboutActivity's dependencies.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.ui.settings.about.AboutActivity;

public interface AboutActivitySubcomponent {
    void inject(AboutActivity aboutActivity);
}
