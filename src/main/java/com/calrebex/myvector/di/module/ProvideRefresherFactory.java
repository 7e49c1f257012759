/*
 * Produces a Refresher from a SessionCookieManager: get() fetches the manager from its provider
 * and hands it to AppModule.provideRefresher, then refuses a null result. Instances are obtained
 * through create.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.storage.SessionCookieManager;
import com.calrebex.myvector.domain.remote.Refresher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideRefresherFactory implements Factory<Refresher> {
  private final AppModule appModule;

  private final Provider<SessionCookieManager> sessionCookieManagerProvider;

  private ProvideRefresherFactory(
      AppModule appModule, Provider<SessionCookieManager> sessionCookieManagerProvider) {
    assert appModule != null;
    this.appModule = appModule;
    // Checked only with assertions enabled, so in a normal run a null provider is caught only when
    // get() first dereferences it.
    assert sessionCookieManagerProvider != null;
    this.sessionCookieManagerProvider = sessionCookieManagerProvider;
  }

  @Override
  public Refresher get() {
    // The manager is fetched on each call, so if its provider returns fresh instances, each
    // Refresher gets its own.
    return Preconditions.checkNotNull(
        AppModule.provideRefresher(sessionCookieManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Refresher> create(
      AppModule appModule, Provider<SessionCookieManager> sessionCookieManagerProvider) {
    return new ProvideRefresherFactory(appModule, sessionCookieManagerProvider);
  }
}
