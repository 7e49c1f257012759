/*
 * Gives Dagger the RocketchatActivity held by a RocketchatActivityModule through the Factory
 * interface.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.rocketchat.RocketchatActivity;

public final class RocketchatActivityFactory implements Factory<RocketchatActivity> {
  private final RocketchatActivityModule module;

  private RocketchatActivityFactory(RocketchatActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RocketchatActivity get() {
    // Returns the stored activity reference itself each time; Preconditions throws a
    // NullPointerException with this message when that field is null.
    return Preconditions.checkNotNull(
        module.activity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RocketchatActivity> create(RocketchatActivityModule module) {
    return new RocketchatActivityFactory(module);
  }
}
