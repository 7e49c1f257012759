/*
 * Supplies the RoomActivity kept in a RoomActivityModule as a Dagger Factory.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.bot.RoomActivity;

public final class RoomActivityFactory implements Factory<RoomActivity> {
  private final RoomActivityModule module;

  private RoomActivityFactory(RoomActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RoomActivity get() {
    // Each call yields the module's own activity reference; a null one raises NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.activity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RoomActivity> create(RoomActivityModule module) {
    return new RoomActivityFactory(module);
  }
}
