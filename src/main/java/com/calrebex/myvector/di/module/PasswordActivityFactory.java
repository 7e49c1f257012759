/*
 * Supplies the PasswordActivity held in a PasswordActivityModule to Dagger as a Factory.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.password.PasswordActivity;

public final class PasswordActivityFactory implements Factory<PasswordActivity> {
  private final PasswordActivityModule module;

  private PasswordActivityFactory(PasswordActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PasswordActivity get() {
    // Returns the module's activity reference on every call; Preconditions turns a null field into
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.activity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PasswordActivity> create(PasswordActivityModule module) {
    return new PasswordActivityFactory(module);
  }
}
