/*
 * Exposes the ProfileActivity kept in a ProfileActivityModule as a Dagger Factory.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.profile.ProfileActivity;

public final class ProfileActivityFactory implements Factory<ProfileActivity> {
  private final ProfileActivityModule module;

  private ProfileActivityFactory(ProfileActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ProfileActivity get() {
    // Reads and returns the module field on each call, so every caller gets one shared activity;
    // null throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.activity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileActivity> create(ProfileActivityModule module) {
    return new ProfileActivityFactory(module);
  }
}
