/*
 * Builds a BotRepositoryImpl itself instead of through an AppModule method. get turns the injected
 * Retrofit into a RoomService client and pairs it with a StringProvider and the module's
 * preferenceStore field. Unlike the factories that call a static module method, this one reads a
 * field of the AppModule instance passed to create, so a null module fails in get with a
 * NullPointerException.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.domain.remote2.BotRepository;
import com.calrebex.myvector.domain.remote2.BotRepositoryImpl;
import com.calrebex.myvector.domain.service.RoomService;
import com.calrebex.myvector.utils.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies a BotRepository built from the injected Retrofit, a StringProvider and the module's
 * preference store.
 */
public final class ProvideBotRepositoryFactory implements Factory<BotRepository> {

  private final AppModule module;
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<StringProvider> sessionProvider;

  private ProvideBotRepositoryFactory(
          AppModule module,
          Provider<Retrofit> retrofitProvider,
          Provider<StringProvider> sessionProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public BotRepository get() {
    Retrofit retrofit = retrofitProvider.get();
    StringProvider stringProvider = sessionProvider.get();
    // Retrofit.create runs on every get call, and each call returns a RoomService implementation
    // generated from that interface's annotations. That client goes into the repository with the
    // StringProvider and preference store fetched just before.
    return Preconditions.checkNotNull(
        new BotRepositoryImpl(retrofit.create(RoomService.class), stringProvider, module.preferenceStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BotRepository> create(
          AppModule module,
          Provider<Retrofit> retrofitProvider,
          Provider<StringProvider> sessionProvider) {
    return new ProvideBotRepositoryFactory(module, retrofitProvider, sessionProvider);
  }
}
