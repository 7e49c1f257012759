/*
 * Supplies NewsDetailPresenter instances for injection. create stores a members injector plus
 * providers for the view and the ItemLoader, and get combines them as described below. Neither
 * provider is called until get runs.
 */
package com.calrebex.myvector.ui.news.detail;

import com.calrebex.myvector.domain.forwarding.ItemLoader;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each call to get() builds a new presenter from the current view and loader values, then passes it
 * through membersInjector.
 */
public final class NewsDetailPresenter_Factory
    implements Factory<NewsDetailPresenter> {
  private final MembersInjector<NewsDetailPresenter>
      membersInjector;

  private final Provider<NewsDetailView> viewProvider;
  private final Provider<ItemLoader> repositoryProvider;

  private NewsDetailPresenter_Factory(
      MembersInjector<NewsDetailPresenter>
          membersInjector, Provider<NewsDetailView> viewProvider, Provider<ItemLoader> repositoryProvider) {
    // These asserts only run when assertions are enabled, so otherwise a null argument is stored
    // and fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewsDetailPresenter get() {
    // Java evaluates arguments left to right, so viewProvider is called before repositoryProvider.
    // The presenter is fully constructed before membersInjector sees it.
    return (NewsDetailPresenter) dagger.internal.MembersInjectors.injectMembers(membersInjector, new NewsDetailPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  /**
   * The only way to obtain a factory, because the constructor is private. It stores the three
   * arguments and calls none of them.
   */
  public static Factory<NewsDetailPresenter> create(MembersInjector<NewsDetailPresenter>
       membersInjector, Provider<NewsDetailView> viewProvider, Provider<ItemLoader> repositoryProvider) {
    return new NewsDetailPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
