/*
 * Binds PresentationActivity's layout views to its fields by id and clears them on unbind. The
 * base binding runs first in the constructor and last in unbind, so these fields are set after the
 * base ones and cleared before them.
 */
package com.calrebex.myvector.ui.offering.detail.presentation;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.calrebex.myvector.R;
import com.calrebex.myvector.ui.base.BaseActivity_ViewBinding;

public class PresentationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PresentationActivity target;

  public PresentationActivity_ViewBinding(PresentationActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type; the quoted field name appears in that message.
    target.galleryTopBar = Utils.findRequiredViewAsType(source, R.id.gallery_top_bar, "field 'galleryTopBar'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.gallery = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'gallery'", LinearLayout.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.gallery_scroll, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.imgBtnBack = Utils.findRequiredViewAsType(source, R.id.imgBtnClose, "field 'imgBtnBack'", ImageButton.class);
  }

  @Override
  public void unbind() {
    PresentationActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, PresentationActivity's sync pass finds a null
    // horizontalScrollView and skips its work.
    target.galleryTopBar = null;
    target.viewPager = null;
    target.gallery = null;
    target.horizontalScrollView = null;
    target.imgBtnBack = null;

    super.unbind();
  }
}
