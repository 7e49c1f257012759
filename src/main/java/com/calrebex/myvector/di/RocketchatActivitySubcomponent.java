package com.calrebex.myvector.di;

import com.calrebex.myvector.ui.rocketchat.RocketchatActivity;

/**
 * Implemented by RocketchatActivitySubcomponentImpl, which reads its dependencies from
 * AppComponent.
 */
public interface RocketchatActivitySubcomponent {

    /** Custom method for injecting into a Activity. */
    void inject(RocketchatActivity activity);

}
