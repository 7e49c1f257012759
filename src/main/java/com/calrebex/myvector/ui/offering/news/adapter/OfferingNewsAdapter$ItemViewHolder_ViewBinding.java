/*
 * Looks up the image and title of one post cell in the inflated row and assigns them to the
 * ItemViewHolder fields that the adapter's bindPost fills with a post's picture and title. Both
 * ids are required, so a row layout missing either view fails as soon as the holder is created.
 */
package com.calrebex.myvector.ui.offering.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrebex.myvector.R;

/**
 * Assigns the image and title of a post cell from the row view by id. unbind nulls both again.
 */
public class OfferingNewsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private OfferingNewsAdapter.ItemViewHolder target;

  public OfferingNewsAdapter$ItemViewHolder_ViewBinding(OfferingNewsAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.postImage = Utils.findRequiredViewAsType(source, R.id.row_image, "field 'postImage'", ImageView.class);
    target.postTitle = Utils.findRequiredViewAsType(source, R.id.row_title, "field 'postTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    OfferingNewsAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postImage = null;
    target.postTitle = null;
  }
}
