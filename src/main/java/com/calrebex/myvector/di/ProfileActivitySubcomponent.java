/*
 * Declares the entry point that injects a ProfileActivity's dependencies.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.ui.profile.ProfileActivity;

public interface ProfileActivitySubcomponent {
    void inject(ProfileActivity profileActivity);
}
