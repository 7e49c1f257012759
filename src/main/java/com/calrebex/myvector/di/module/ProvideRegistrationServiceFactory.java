/*
 * Supplies a RegistrationService by asking dependencyProvider for a GmsRepository and passing it
 * to AppModule.provideRegistrationService each time get() runs. A null result is rejected.
 * Construction goes through create only.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.domain.remote2.GmsRepository;
import com.calrebex.myvector.domain.service2.RegistrationService;
import javax.inject.Provider;

public final class ProvideRegistrationServiceFactory implements Factory<RegistrationService> {
  private final AppModule module;

  private final Provider<GmsRepository> dependencyProvider;

  private ProvideRegistrationServiceFactory(
      AppModule module, Provider<GmsRepository> dependencyProvider) {
    assert module != null;
    this.module = module;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public RegistrationService get() {
    // Throws NullPointerException with the message below when provideRegistrationService returns
    // null, so get() never hands back null.
    return Preconditions.checkNotNull(
        AppModule.provideRegistrationService(dependencyProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegistrationService> create(
      AppModule module, Provider<GmsRepository> dependencyProvider) {
    return new ProvideRegistrationServiceFactory(module, dependencyProvider);
  }
}
