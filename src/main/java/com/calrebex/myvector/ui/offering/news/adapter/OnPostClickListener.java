package com.calrebex.myvector.ui.offering.news.adapter;

import com.calrebex.myvector.model.Post;

/**
 * Receives the tapped post. OfferingNewsFragment also handles a null post.
 */
public interface OnPostClickListener {
    void onPostClick(Post post);
}
