/*
 * Looks up the header row's title and image in the inflated item view and stores them on the
 * HeaderViewHolder, which OfferingNewsAdapter then fills with post data. Both ids are required, so
 * a layout missing either view fails when the holder is built rather than later during binding.
 */
package com.calrebex.myvector.ui.offering.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrebex.myvector.R;

/**
 * Assigns the title and image of the header post from the row view by id. unbind nulls both again.
 */
public class OfferingNewsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private OfferingNewsAdapter.HeaderViewHolder target;

  public OfferingNewsAdapter$HeaderViewHolder_ViewBinding(OfferingNewsAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.headerPostTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'headerPostTitle'", TextView.class);
    target.headerPostImage = Utils.findRequiredViewAsType(source, R.id.ivItemImage, "field 'headerPostImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    OfferingNewsAdapter.HeaderViewHolder target = this.target;
    // Unbinding twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerPostTitle = null;
    target.headerPostImage = null;
  }
}
