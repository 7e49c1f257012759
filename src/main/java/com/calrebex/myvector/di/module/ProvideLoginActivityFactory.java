/*
 * Supplies the LoginActivity held by a LoginActivityModule through dagger's Factory interface,
 * reading the module's field on each get().
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.login.LoginActivity;

public final class ProvideLoginActivityFactory implements Factory<LoginActivity> {
  private final LoginActivityModule injector;

  private ProvideLoginActivityFactory(LoginActivityModule injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public LoginActivity get() {
    // A null loginActivity makes this throw NullPointerException with the given message.
    return Preconditions.checkNotNull(
        injector.loginActivity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginActivity> create(LoginActivityModule injector) {
    return new ProvideLoginActivityFactory(injector);
  }
}
