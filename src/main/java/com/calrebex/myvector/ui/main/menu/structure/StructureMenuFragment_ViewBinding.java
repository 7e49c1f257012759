/*
 * Assigns the structure fragment's RecyclerView and container from the inflated layout by required
 * id and type, and nulls them on unbind. Clearing the fragment reference in unbind makes a second
 * unbind fail.
 */
package com.calrebex.myvector.ui.main.menu.structure;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrebex.myvector.R;

public class StructureMenuFragment_ViewBinding implements Unbinder {
  private StructureMenuFragment target;

  public StructureMenuFragment_ViewBinding(StructureMenuFragment target, View source) {
    this.target = target;

    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news_menu, "field 'rvNews'", RecyclerView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override public final void unbind() {
    StructureMenuFragment target = this.target;
    // target is null after the first unbind, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNews = null;
    target.rlContainer = null;
  }
}
