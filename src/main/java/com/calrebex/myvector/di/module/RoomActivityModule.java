/*
 * Keeps the RoomActivity passed in, in ActivityModule and in the field RoomActivityFactory reads.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.ui.bot.RoomActivity;

public class RoomActivityModule extends ActivityModule<RoomActivity> {
    RoomActivity activity;

    public RoomActivityModule(RoomActivity activity) {
        super(activity);
        this.activity = activity;
    }
}
