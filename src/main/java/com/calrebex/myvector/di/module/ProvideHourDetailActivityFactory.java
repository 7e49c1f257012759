/*
 * Hands out the HourDetailActivity stored in an HourDetailActivityModule as a dagger Factory; each
 * get() re-reads the module field, so no instance is cached here.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.gms.hour.detail.HourDetailActivity;

public final class ProvideHourDetailActivityFactory implements Factory<HourDetailActivity> {
  private final HourDetailActivityModule injector;

  private ProvideHourDetailActivityFactory(HourDetailActivityModule injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public HourDetailActivity get() {
    // A module built with a null activity makes this throw NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(
        injector.hourDetailActivity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HourDetailActivity> create(HourDetailActivityModule injector) {
    return new ProvideHourDetailActivityFactory(injector);
  }
}
