/*
 * Assigns the news fragment's RecyclerView and container from an inflated layout, then clears them
 * on unbind. Each lookup requires a view with the given id and type. unbind also drops the
 * fragment reference, which allows only one unbind per binding.
 */
package com.calrebex.myvector.ui.main.menu.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrebex.myvector.R;

public class NewsMenuFragment_ViewBinding implements Unbinder {
  private NewsMenuFragment target;

  public NewsMenuFragment_ViewBinding(NewsMenuFragment target, View source) {
    this.target = target;

    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news_menu, "field 'rvNews'", RecyclerView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override public final void unbind() {
    NewsMenuFragment target = this.target;
    // Reached on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNews = null;
    target.rlContainer = null;
  }
}
