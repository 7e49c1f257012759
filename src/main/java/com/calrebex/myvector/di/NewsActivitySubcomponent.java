/*
 * Injects NewsActivity and its two fragments, with one overload per type chosen by the argument's
 * static type.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.ui.news.NewsActivity;
import com.calrebex.myvector.ui.news.detail.NewsDetailFragment;
import com.calrebex.myvector.ui.news.news.NewsFragment;

public interface NewsActivitySubcomponent {
    void inject(NewsActivity newsActivity);

    void inject(NewsFragment newsFragment);

    void inject(NewsDetailFragment newsDetailFragment);
}
