/*
 * Stores the HoursListActivity in the inherited field and in a typed package-private field that
 * ProvideHoursListActivityFactory returns.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.ui.gms.hour.list.HoursListActivity;

public class HoursListActivityModule extends ActivityModule<HoursListActivity> {

    HoursListActivity hoursListActivity;

    public HoursListActivityModule(HoursListActivity activity) {
        super(activity);
        this.hoursListActivity = activity;
    }

}
