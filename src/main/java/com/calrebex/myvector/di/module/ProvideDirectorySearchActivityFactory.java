/*
 * Supplies the DirectorySearchActivity stored in a DirectorySearchActivityModule, reading the
 * module's non-final field on every get(), so a later reassignment of that field changes the
 * result.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.directory.search.DirectorySearchActivity;

public final class ProvideDirectorySearchActivityFactory
    implements Factory<DirectorySearchActivity> {
  private final DirectorySearchActivityModule injector;

  private ProvideDirectorySearchActivityFactory(DirectorySearchActivityModule injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public DirectorySearchActivity get() {
    // If the module was built with a null activity, this throws NullPointerException with the
    // given message.
    return Preconditions.checkNotNull(
        injector.directorySearchActivity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DirectorySearchActivity> create(
      DirectorySearchActivityModule injector) {
    return new ProvideDirectorySearchActivityFactory(injector);
  }
}
