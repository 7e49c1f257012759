/*
 * Exposes the SessionCookieManager held in AppModule's sessionCookieManager field as a Factory.
 * Each get() reads that field again, and factories are made only through create.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.storage.SessionCookieManager;

public final class ProvideSessionCookieManagerFactory implements Factory<SessionCookieManager> {
  private final AppModule module;

  private ProvideSessionCookieManagerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SessionCookieManager get() {
    // Fails with NullPointerException carrying this message while the module field is null, rather
    // than passing null on.
    return Preconditions.checkNotNull(
        module.sessionCookieManager, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionCookieManager> create(AppModule module) {
    return new ProvideSessionCookieManagerFactory(module);
  }
}
