package com.calrebex.myvector.ui.news.detail;

import com.calrebex.myvector.domain.forwarding.ItemLoader;

/**
 * Each call to a() builds a new presenter from the current view and loader values, then passes it
 * through membersInjector.
 */
public final class NewsDetailPresenter_Factory
    implements a.a.a_2<NewsDetailPresenter> {
  private final a.a_2<NewsDetailPresenter>
      membersInjector;

  private final javax.a.a_2<NewsDetailView> viewProvider;
  private final javax.a.a_2<ItemLoader> repositoryProvider;

  private NewsDetailPresenter_Factory(
      a.a_2<NewsDetailPresenter>
          membersInjector, javax.a.a_2<NewsDetailView> viewProvider, javax.a.a_2<ItemLoader> repositoryProvider) {
    // These checks only reject null providers when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewsDetailPresenter a() {
    return (NewsDetailPresenter) a.a.b_2.a(membersInjector, new NewsDetailPresenter(viewProvider.a(), repositoryProvider.a()));
  }

  public static a.a.a_2<NewsDetailPresenter> create(a.a_2<NewsDetailPresenter>
       membersInjector, javax.a.a_2<NewsDetailView> viewProvider, javax.a.a_2<ItemLoader> repositoryProvider) {
    return new NewsDetailPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
