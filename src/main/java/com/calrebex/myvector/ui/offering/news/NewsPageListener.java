package com.calrebex.myvector.ui.offering.news;

import com.calrebex.myvector.model.Post;
import com.calrebex.myvector.ui.base.MessageView;

import java.util.List;

/**
 * loadPage takes a page number, and the fragment loads that page of its section.
 */
public interface NewsPageListener
extends MessageView {
    public void hideLoading();

    public void loadPage(int page);

    public void showNews(List<Post> posts);
}
