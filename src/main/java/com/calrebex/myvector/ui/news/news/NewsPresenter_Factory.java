/*
 * Builds a new NewsPresenter on each get call, using a view and a use case from their providers,
 * and runs the members injector on it before returning it. The constructor is private, so create
 * is the only way to obtain a factory; the constructor asserts that all three dependencies are
 * non-null, which Java checks only when assertions are enabled.
 */
package com.calrebex.myvector.ui.news.news;

import com.calrebex.myvector.domain.forwarding.ResultHandler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
  private final MembersInjector<NewsPresenter> membersInjector;
  private final Provider<NewsView> viewProvider;
  private final Provider<ResultHandler> useCaseProvider;

  private NewsPresenter_Factory(
      MembersInjector<NewsPresenter> membersInjector,
      Provider<NewsView> viewProvider,
      Provider<ResultHandler> useCaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public NewsPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new NewsPresenter(viewProvider.get(), useCaseProvider.get()));
  }

  public static Factory<NewsPresenter> create(
      MembersInjector<NewsPresenter> membersInjector,
      Provider<NewsView> viewProvider,
      Provider<ResultHandler> useCaseProvider) {
    return new NewsPresenter_Factory(membersInjector, viewProvider, useCaseProvider);
  }
}
