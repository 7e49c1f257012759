/*
 * Stores the OutlookMailActivity it is given, passing it to ActivityModule and keeping it where
 * OutlookMailActivityFactory reads it.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.ui.outlook.mail.OutlookMailActivity;

public class OutlookMailActivityModule extends ActivityModule<OutlookMailActivity> {
    OutlookMailActivity activity;

    public OutlookMailActivityModule(OutlookMailActivity activity) {
        super(activity);
        this.activity = activity;
    }

}
