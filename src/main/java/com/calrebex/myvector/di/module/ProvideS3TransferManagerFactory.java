package com.calrebex.myvector.di.module;

import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.storage.S3TransferManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Unlike its neighbours, this factory reads state from appModule: its app field is passed to
 * S3TransferManager.create.
 */
public final class ProvideS3TransferManagerFactory implements Factory<S3TransferManager> {
  private final AppModule appModule;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private ProvideS3TransferManagerFactory(
      AppModule appModule, Provider<PreferenceStore> preferenceStoreProvider) {
    assert appModule != null;
    this.appModule = appModule;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public S3TransferManager get() {
    // appModule.app is read on each get(), so the module's current value is used.
    PreferenceStore preferenceStore = preferenceStoreProvider.get();
    // A null from create becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        S3TransferManager.create(appModule.app, preferenceStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<S3TransferManager> create(
      AppModule appModule, Provider<PreferenceStore> preferenceStoreProvider) {
    return new ProvideS3TransferManagerFactory(appModule, preferenceStoreProvider);
  }
}
