/*
 * Binds the four view fields of an AnimatedMenuAdapter row holder to the views found by id inside
 * the row's view, and clears them again on unbind. ButterKnife's findRequired helpers look up each
 * id and throw, naming the quoted field, when a view is missing.
 */
package com.calrebex.myvector.widget.animatedmenu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrebex.myvector.R;

public class AnimatedMenuAdapter$AnimatedMenuViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a second unbind is detected.
   */
  private AnimatedMenuAdapter.AnimatedMenuViewHolder target;

  public AnimatedMenuAdapter$AnimatedMenuViewHolder_ViewBinding(AnimatedMenuAdapter.AnimatedMenuViewHolder target,
      View source) {
    this.target = target;

    target.menuVectorRoot = Utils.findRequiredViewAsType(source, R.id.menu_vector_root, "field 'menuVectorRoot'", FrameLayout.class);
    target.menuVectorLabel = Utils.findRequiredViewAsType(source, R.id.menu_vector_label, "field 'menuVectorLabel'", TextView.class);
    target.menuVectorImage = Utils.findRequiredViewAsType(source, R.id.menu_vector_image, "field 'menuVectorImage'", ImageView.class);
    // viewShadow is a plain View, so no type check is needed and the untyped lookup is used.
    target.viewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
  }

  @Override
  public final void unbind() {
    AnimatedMenuAdapter.AnimatedMenuViewHolder target = this.target;
    // A second unbind throws instead of passing silently, since the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuVectorRoot = null;
    target.menuVectorLabel = null;
    target.menuVectorImage = null;
    target.viewShadow = null;
  }
}
