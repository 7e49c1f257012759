/*
 * Detail-screen presenter that holds the ItemLoader; NewsDetailFragment calls repository.loadItem
 * on it directly through this package-private field.
 */
package com.calrebex.myvector.ui.news.detail;

import com.calrebex.myvector.domain.forwarding.ItemLoader;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;

public final class NewsDetailPresenter extends ViewBoundPresenter<NewsDetailView> {

    ItemLoader repository;

    public NewsDetailPresenter(final NewsDetailView view, final ItemLoader interactor) {
        super(view);
        this.repository = interactor;
    }
}
