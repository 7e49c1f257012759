/*
 * Produces NewsDetailView instances through dagger's Factory interface by calling
 * NewsActivityModule's static builder, so each get() yields a new NewsDetailFragment.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.news.detail.NewsDetailView;

public final class ProvideNewsDetailFragmentFactory implements Factory<NewsDetailView> {
  private final NewsActivityModule module;

  private ProvideNewsDetailFragmentFactory(NewsActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NewsDetailView get() {
    // Since the builder constructs with new, the result is never null and two get() calls never
    // return the same fragment.
    return Preconditions.checkNotNull(
        NewsActivityModule.createNewsDetailFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsDetailView> create(NewsActivityModule module) {
    return new ProvideNewsDetailFragmentFactory(module);
  }
}
