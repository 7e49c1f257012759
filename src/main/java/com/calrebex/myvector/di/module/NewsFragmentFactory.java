/*
 * Gives Dagger a NewsView produced by the static NewsActivityModule.createNewsFragment.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.news.news.NewsView;

public final class NewsFragmentFactory implements Factory<NewsView> {
  private final NewsActivityModule module;

  private NewsFragmentFactory(NewsActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NewsView get() {
    // Calls the static creator on every get instead of keeping a result, so callers receive
    // whatever it returns each time; null triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(
        NewsActivityModule.createNewsFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsView> create(NewsActivityModule module) {
    return new NewsFragmentFactory(module);
  }
}
