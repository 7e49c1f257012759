/*
 * Declares the entry point that injects an AddHourActivity's dependencies.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.ui.gms.hour.add.AddHourActivity;

public interface AddHourActivitySubcomponent {
    void inject(AddHourActivity addHourActivity);
}
