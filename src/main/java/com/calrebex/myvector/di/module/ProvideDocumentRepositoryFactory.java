/*
 * Assembles a DocumentRepository for Dagger from two Retrofit instances and a SessionCookieManager
 * through AppModule.provideDocumentRepository. Several factories in this package, such as the
 * page, list and file loader ones, take a DocumentRepository provider that this factory can fill.
 * Each get call asks all three providers again before calling the module.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.storage.SessionCookieManager;
import com.calrebex.myvector.domain.remote2.DocumentRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideDocumentRepositoryFactory implements Factory<DocumentRepository> {
  private final AppModule appModule;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * This field has the same type as retrofitProvider, so only argument position tells the two
   * apart. Swapping them in create still compiles but hands each Retrofit to the other parameter.
   */
  private final Provider<Retrofit> secondRetrofitProvider;

  private final Provider<SessionCookieManager> sessionCookieManagerProvider;

  private ProvideDocumentRepositoryFactory(
      AppModule appModule,
      Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> secondRetrofitProvider,
      Provider<SessionCookieManager> sessionCookieManagerProvider) {
    assert appModule != null;
    this.appModule = appModule;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert secondRetrofitProvider != null;
    this.secondRetrofitProvider = secondRetrofitProvider;
    assert sessionCookieManagerProvider != null;
    this.sessionCookieManagerProvider = sessionCookieManagerProvider;
  }

  @Override
  public DocumentRepository get() {
    // Java evaluates these arguments left to right, so the first Retrofit is fetched, then the
    // second, then the cookie manager.
    return Preconditions.checkNotNull(
        AppModule.provideDocumentRepository(
            retrofitProvider.get(),
            secondRetrofitProvider.get(),
            sessionCookieManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DocumentRepository> create(
      AppModule appModule,
      Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> secondRetrofitProvider,
      Provider<SessionCookieManager> sessionCookieManagerProvider) {
    return new ProvideDocumentRepositoryFactory(
        appModule, retrofitProvider, secondRetrofitProvider, sessionCookieManagerProvider);
  }
}
