/*
 * Receives the record behind a tapped news image.
 */
package com.calrebex.myvector.ui.news.news.adapter;

import com.calrebex.myvector.model2.Option;

public interface OnNewsClickListener {
    void onNewsClick(Option item);
}
