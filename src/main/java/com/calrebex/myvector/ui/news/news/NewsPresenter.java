/*
 * Holds the state that NewsFragment's load callback works with: the view bound by the base class,
 * the use case that fetches the news page, and the list of parsed articles, which starts empty.
 */
package com.calrebex.myvector.ui.news.news;

import com.calrebex.myvector.domain.forwarding.ResultHandler;
import com.calrebex.myvector.model2.Option;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;

import java.util.ArrayList;
import java.util.List;

public final class NewsPresenter extends ViewBoundPresenter<NewsView> {

    List<Option> articles;

    ResultHandler useCase;

    public NewsPresenter(NewsView view, ResultHandler useCase) {
        super(view);
        this.useCase = useCase;
        this.articles = new ArrayList<>();
    }
}
