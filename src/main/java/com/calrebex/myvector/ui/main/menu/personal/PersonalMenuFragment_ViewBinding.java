/*
 * Fills the personal fragment's RecyclerView and container fields by looking up required views by
 * id and type, and nulls them again on unbind. unbind also drops its fragment reference, so a
 * binding can be cleared only once.
 */
package com.calrebex.myvector.ui.main.menu.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrebex.myvector.R;

public class PersonalMenuFragment_ViewBinding implements Unbinder {
  private PersonalMenuFragment target;

  public PersonalMenuFragment_ViewBinding(PersonalMenuFragment target, View source) {
    this.target = target;

    target.rvPersonalMenu = Utils.findRequiredViewAsType(source, R.id.rv_personal_menu, "field 'rvPersonalMenu'",
        RecyclerView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override public final void unbind() {
    PersonalMenuFragment target = this.target;
    // A repeat unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPersonalMenu = null;
    target.rlContainer = null;
  }
}
