/*
 * Supplies an AboutActivity through dagger's Factory interface by reading the activity field of
 * the AboutActivityPresenter it wraps each time get() runs.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.settings.about.AboutActivity;

public final class ProvideAboutActivityFactory implements Factory<AboutActivity> {
  private final AboutActivityPresenter injector;

  private ProvideAboutActivityFactory(AboutActivityPresenter injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public AboutActivity get() {
    // Throws NullPointerException with this message if that field is null when get() is called.
    return Preconditions.checkNotNull(
        injector.activity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutActivity> create(AboutActivityPresenter injector) {
    return new ProvideAboutActivityFactory(injector);
  }
}
