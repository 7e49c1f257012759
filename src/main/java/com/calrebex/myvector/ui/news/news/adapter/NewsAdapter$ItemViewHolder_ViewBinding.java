/*
 * Looks up the image, the two category images and the title of a regular news cell by id inside
 * the cell's root view and stores them in the holder, throwing if any view is missing or has the
 * wrong type. The adapter fills the image and the title when it binds a cell.
 */
package com.calrebex.myvector.ui.news.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrebex.myvector.R;

public class NewsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.ItemViewHolder target;

  public NewsAdapter$ItemViewHolder_ViewBinding(NewsAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.newsItemImg = Utils.findRequiredViewAsType(source, R.id.row_image, "field 'newsItemImg'", ImageView.class);
    target.newsItemCategoryImg = Utils.findRequiredViewAsType(source, R.id.row_category_icon, "field 'newsItemCategoryImg'", ImageView.class);
    target.newsItemCategoryImgBack = Utils.findRequiredViewAsType(source, R.id.row_category_icon_back, "field 'newsItemCategoryImgBack'", ImageView.class);
    target.newsItemTitle = Utils.findRequiredViewAsType(source, R.id.row_title, "field 'newsItemTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.ItemViewHolder target = this.target;
    // unbind works once: it forgets the holder, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsItemImg = null;
    target.newsItemCategoryImg = null;
    target.newsItemCategoryImgBack = null;
    target.newsItemTitle = null;
  }
}
