/*
 * Copies the fragment's two view fields out of an inflated layout and later clears them. The
 * constructor looks up each view by id and expected type, and unbind nulls both fields and drops
 * its fragment reference, so each binding can be unbound only once.
 */
package com.calrebex.myvector.ui.main.menu.corporate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrebex.myvector.R;

public class CorporateMenuFragment_ViewBinding implements Unbinder {
  private CorporateMenuFragment target;

  public CorporateMenuFragment_ViewBinding(CorporateMenuFragment target, View source) {
    this.target = target;

    target.rvCorporateMenu = Utils.findRequiredViewAsType(source, R.id.rv_corporate_menu, "field 'rvCorporateMenu'", RecyclerView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override public final void unbind() {
    CorporateMenuFragment target = this.target;
    // The first unbind nulls target, so a repeated call fails here instead of silently touching a
    // detached fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCorporateMenu = null;
    target.rlContainer = null;
  }
}
