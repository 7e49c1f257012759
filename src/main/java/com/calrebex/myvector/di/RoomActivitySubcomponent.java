/*
 * Declares the entry point that injects a RoomActivity's dependencies.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.ui.bot.RoomActivity;

public interface RoomActivitySubcomponent {

    void inject(RoomActivity activity);

}
