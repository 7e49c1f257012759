/*
 * Declares the entry point that injects a HourDetailActivity's dependencies.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.ui.gms.hour.detail.HourDetailActivity;

public interface HourDetailActivitySubcomponent {
    void inject(HourDetailActivity hourDetailActivity);
}
