/*
 * Supplies the NewsActivity held by a NewsActivityModule through dagger's Factory interface; the
 * field is read on every get(), not cached.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.news.NewsActivity;

public final class ProvideNewsActivityFactory implements Factory<NewsActivity> {
  private final NewsActivityModule injector;

  private ProvideNewsActivityFactory(NewsActivityModule injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public NewsActivity get() {
    // Throws NullPointerException with this message when the module was given a null activity.
    return Preconditions.checkNotNull(
        injector.newsActivity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsActivity> create(NewsActivityModule injector) {
    return new ProvideNewsActivityFactory(injector);
  }
}
