/*
 * Presenter for the news screen, bound to the NewsActivity passed as its view.
 */
package com.calrebex.myvector.ui.news;

import com.calrebex.myvector.ui.base.ViewBoundPresenter;

public final class NewsPresenter extends ViewBoundPresenter<NewsView> {

    public NewsPresenter(final NewsActivity newsActivity) {
        super(newsActivity);
    }
}
