/*
 * Supplies the DirectoryDetailActivity held by a DirectoryDetailActivityModule through dagger's
 * Factory interface; instances come only from create(), since the constructor is private.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.directory.detail.DirectoryDetailActivity;

public final class ProvideDirectoryDetailActivityFactory implements Factory<DirectoryDetailActivity> {
  private final DirectoryDetailActivityModule injector;

  private ProvideDirectoryDetailActivityFactory(DirectoryDetailActivityModule injector) {
    // Runs only when assertions are enabled; otherwise a null module shows up as a
    // NullPointerException on the first get().
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public DirectoryDetailActivity get() {
    return Preconditions.checkNotNull(
        injector.directoryDetailActivity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DirectoryDetailActivity> create(DirectoryDetailActivityModule injector) {
    return new ProvideDirectoryDetailActivityFactory(injector);
  }
}
