/*
 * Binds NewsActivity's four view fields to views looked up by id in the source view, after the
 * base binding has bound its own, and unbind reverses this. findRequiredViewAsType throws with the
 * field's name if a view is missing or has the wrong type, so the layout must contain all four
 * ids.
 */
package com.calrebex.myvector.ui.news;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calrebex.myvector.R;
import com.calrebex.myvector.ui.base.BaseActivity_ViewBinding;

public class NewsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewsActivity target;

  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fragmentContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fl_news_container, "field 'fragmentContainer'", FrameLayout.class);
    target.barLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appbar, "field 'barLayout'", AppBarLayout.class);
    target.tvNewsTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.fragmentContainer = null;
    target.barLayout = null;
    target.tvNewsTitle = null;

    // The subclass fields are cleared first, then the base binding clears its own, mirroring the
    // constructor's order.
    super.unbind();
  }
}
