/*
 * Builds a GmsRepository for Dagger by passing a Retrofit and an S3TransferManager to
 * AppModule.provideGmsRepository. The action, detail, filter, image, item, list, lookup and
 * payload service factories in this package all take a GmsRepository through a Provider. get
 * fetches both inputs from their providers again on every call.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.storage.S3TransferManager;
import com.calrebex.myvector.domain.remote2.GmsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideGmsRepositoryFactory implements Factory<GmsRepository> {
  private final AppModule appModule;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<S3TransferManager> clientProvider;

  private ProvideGmsRepositoryFactory(
      AppModule appModule,
      Provider<Retrofit> retrofitProvider,
      Provider<S3TransferManager> clientProvider) {
    assert appModule != null;
    this.appModule = appModule;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public GmsRepository get() {
    // The Retrofit is requested before the S3TransferManager because Java evaluates arguments left
    // to right. A null result from the module method ends in a NullPointerException.
    return Preconditions.checkNotNull(
        AppModule.provideGmsRepository(retrofitProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GmsRepository> create(
      AppModule appModule,
      Provider<Retrofit> retrofitProvider,
      Provider<S3TransferManager> clientProvider) {
    return new ProvideGmsRepositoryFactory(appModule, retrofitProvider, clientProvider);
  }
}
