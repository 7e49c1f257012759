/*
 * Holds the ProfileActivity it receives, both in ActivityModule and in a field
 * ProfileActivityFactory reads.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.ui.profile.ProfileActivity;

public class ProfileActivityModule extends ActivityModule<ProfileActivity> {
    ProfileActivity activity;

    public ProfileActivityModule(ProfileActivity activity) {
        super(activity);
        this.activity = activity;
    }
}
