/*
 * Returns AppModule's stringProvider field as it stands at each get(), so a later change to that
 * field is seen by the next caller.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.utils.StringProvider;

public final class ProvideStringProviderFactory implements Factory<StringProvider> {
  private final AppModule module;

  /**
   * Only create() reaches this private constructor, and the assert checks module only when
   * assertions are enabled.
   */
  private ProvideStringProviderFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public StringProvider get() {
    // Every caller shares the single AndroidStringProvider built in AppModule's constructor. Null
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.stringProvider, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringProvider> create(AppModule module) {
    return new ProvideStringProviderFactory(module);
  }
}
