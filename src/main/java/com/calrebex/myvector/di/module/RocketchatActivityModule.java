/*
 * Stores the RocketchatActivity it is given, in ActivityModule and in the field
 * RocketchatActivityFactory returns.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.ui.rocketchat.RocketchatActivity;

public class RocketchatActivityModule extends ActivityModule<RocketchatActivity> {

    RocketchatActivity activity;

    public RocketchatActivityModule(RocketchatActivity activity) {
        super(activity);
        this.activity = activity;

    }

}
