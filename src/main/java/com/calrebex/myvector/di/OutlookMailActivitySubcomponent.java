/*
 * Declares the entry point that injects an OutlookMailActivity's dependencies.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.ui.outlook.mail.OutlookMailActivity;

public interface OutlookMailActivitySubcomponent {
    void inject(OutlookMailActivity outlookMailActivity);
}
