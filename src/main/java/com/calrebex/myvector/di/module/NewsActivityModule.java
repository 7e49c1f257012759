/*
 * Keeps the NewsActivity in the base field and in a typed field read by
 * ProvideNewsActivityFactory, and adds two static fragment builders.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.ui.news.NewsActivity;
import com.calrebex.myvector.ui.news.detail.NewsDetailFragment;
import com.calrebex.myvector.ui.news.detail.NewsDetailView;
import com.calrebex.myvector.ui.news.news.NewsFragment;
import com.calrebex.myvector.ui.news.news.NewsView;

public class NewsActivityModule extends ActivityModule<NewsActivity> {

    NewsActivity newsActivity;

    public NewsActivityModule(NewsActivity activity) {
        super(activity);
        this.newsActivity = activity;
    }

    /**
     * Static, so no module instance is needed; every call constructs a new NewsFragment, returned
     * through its NewsView type.
     */
    static NewsView createNewsFragment() {
        return new NewsFragment();
    }

    static NewsDetailView createNewsDetailFragment() {
        return new NewsDetailFragment();
    }
}
