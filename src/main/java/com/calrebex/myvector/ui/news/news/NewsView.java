/*
 * Callbacks that the news screen offers its presenter: display parsed articles and close the
 * loading indicator.
 */
package com.calrebex.myvector.ui.news.news;

import com.calrebex.myvector.model2.Option;
import com.calrebex.myvector.ui.base.MessageView;

import java.util.List;

public interface NewsView extends MessageView {
    void showNews(List<Option> news);

    void hideProgress();
}
