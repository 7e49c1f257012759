/*
 * Keeps the HourDetailActivity in the base field and in a typed package-private field read by
 * ProvideHourDetailActivityFactory.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.ui.gms.hour.detail.HourDetailActivity;

public class HourDetailActivityModule extends ActivityModule<HourDetailActivity> {

    HourDetailActivity hourDetailActivity;


    public HourDetailActivityModule(HourDetailActivity activity) {
        super(activity);
        this.hourDetailActivity = activity;
    }

}
