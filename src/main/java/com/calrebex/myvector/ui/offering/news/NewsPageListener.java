package com.calrebex.myvector.ui.offering.news;

import com.calrebex.myvector.model.Post;
import com.calrebex.myvector.ui.base.MessageView;

import java.util.List;

/**
 * showError takes a page number, and the fragment reloads that page.
 */
public interface NewsPageListener
extends MessageView {
    public void hideLoading();

    public void showError(int page);

    public void showNews(List<Post> posts);
}
