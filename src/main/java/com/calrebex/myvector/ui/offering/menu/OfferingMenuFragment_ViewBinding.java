/*
 * Looks up the fragment's RecyclerView by id in the given root view, failing if it is absent or of
 * another type, and clears the field on unbind.
 */
package com.calrebex.myvector.ui.offering.menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.calrebex.myvector.R;

public class OfferingMenuFragment_ViewBinding implements Unbinder {
  private OfferingMenuFragment target;

  public OfferingMenuFragment_ViewBinding(OfferingMenuFragment target, View source) {
    this.target = target;

    target.rvOfferingMenu = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_offering_menu, "field 'rvOfferingMenu'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    OfferingMenuFragment target = this.target;
    // Unbinding twice throws because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOfferingMenu = null;
  }
}
