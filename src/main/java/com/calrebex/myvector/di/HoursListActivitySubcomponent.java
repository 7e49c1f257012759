/*
 * Declares the entry point that injects a HoursListActivity's dependencies.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.ui.gms.hour.list.HoursListActivity;

public interface HoursListActivitySubcomponent {
    void inject(HoursListActivity hoursListActivity);
}
