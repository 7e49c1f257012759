/*
 * Supplies the AddHourActivity stored in an AddHourActivityModule as a Dagger Factory.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.gms.hour.add.AddHourActivity;

public final class AddHourActivityFactory implements Factory<AddHourActivity> {
  private final AddHourActivityModule module;

  private AddHourActivityFactory(AddHourActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AddHourActivity get() {
    // Returns the same module-held activity reference on each call; Preconditions throws a
    // NullPointerException with this message when the field is null.
    return Preconditions.checkNotNull(
        module.activity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddHourActivity> create(AddHourActivityModule module) {
    return new AddHourActivityFactory(module);
  }
}
