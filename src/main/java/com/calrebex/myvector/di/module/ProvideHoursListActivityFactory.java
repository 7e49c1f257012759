/*
 * Supplies the HoursListActivity kept by an HoursListActivityModule through dagger's Factory
 * interface; only create() builds instances, as the constructor is private.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.gms.hour.list.HoursListActivity;

public final class ProvideHoursListActivityFactory implements Factory<HoursListActivity> {
  private final HoursListActivityModule injector;

  private ProvideHoursListActivityFactory(HoursListActivityModule injector) {
    // Checked only when assertions are enabled; a null module otherwise fails at the first get().
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public HoursListActivity get() {
    return Preconditions.checkNotNull(
        injector.hoursListActivity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HoursListActivity> create(HoursListActivityModule injector) {
    return new ProvideHoursListActivityFactory(injector);
  }
}
