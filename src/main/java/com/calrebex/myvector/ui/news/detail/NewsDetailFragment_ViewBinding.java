/*
 * Binds NewsDetailFragment's three view fields by id from the source view and sets them to null on
 * unbind. Unlike the activity binding, it has no base binding to chain to. A missing or mistyped
 * view makes findRequiredViewAsType throw with the field's name.
 */
package com.calrebex.myvector.ui.news.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.calrebex.myvector.R;

public class NewsDetailFragment_ViewBinding implements Unbinder {
  private NewsDetailFragment target;

  public NewsDetailFragment_ViewBinding(NewsDetailFragment target, View source) {
    this.target = target;

    target.mainRelativeLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_news_detail, "field 'mainRelativeLayout'", RelativeLayout.class);
    target.webViewNewsItem = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.wb_news_detail, "field 'webViewNewsItem'", WebView.class);
    target.ivNewsItemHeaderImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_news_item_header_image, "field 'ivNewsItemHeaderImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsDetailFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRelativeLayout = null;
    target.webViewNewsItem = null;
    target.ivNewsItemHeaderImage = null;
  }
}
