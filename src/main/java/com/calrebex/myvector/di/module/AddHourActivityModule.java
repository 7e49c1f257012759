/*
 * Keeps the AddHourActivity it is built with, passing it to ActivityModule and storing it where
 * AddHourActivityFactory reads it.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.ui.gms.hour.add.AddHourActivity;

public class AddHourActivityModule extends ActivityModule<AddHourActivity> {

    AddHourActivity activity;

    public AddHourActivityModule(AddHourActivity activity) {
        super(activity);
        this.activity = activity;
    }

}
