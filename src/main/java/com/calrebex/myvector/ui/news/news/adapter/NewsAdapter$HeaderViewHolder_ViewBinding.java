/*
 * Looks up the four views of a news header cell by id inside the cell's root view and stores them
 * in the holder's fields, throwing if any view is missing or has the wrong type. The adapter fills
 * the title and main image when it binds a header.
 */
package com.calrebex.myvector.ui.news.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrebex.myvector.R;

public class NewsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.HeaderViewHolder target;

  public NewsAdapter$HeaderViewHolder_ViewBinding(NewsAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.headerNewsItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'headerNewsItemTitle'", TextView.class);
    target.headerNewsItemImage = Utils.findRequiredViewAsType(source, R.id.ivItemImage, "field 'headerNewsItemImage'", ImageView.class);
    target.headerNewsItemCategoryImg = Utils.findRequiredViewAsType(source, R.id.ivItemCategoryImage, "field 'headerNewsItemCategoryImg'", ImageView.class);
    target.headerNewsItemCategoryBack = Utils.findRequiredViewAsType(source, R.id.ivItemCategoryBackground, "field 'headerNewsItemCategoryBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.HeaderViewHolder target = this.target;
    // Because the first unbind forgets the holder, a repeated call fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerNewsItemTitle = null;
    target.headerNewsItemImage = null;
    target.headerNewsItemCategoryImg = null;
    target.headerNewsItemCategoryBack = null;
  }
}
