/*
 * Looks up each view of an expense row by id inside the given source view and stores it on the
 * item holder, then nulls all those fields on unbind. Each lookup throws if the view is absent or
 * has the wrong type, so the row layout must contain every id used here. Code such as
 * CameraIconRunnable reads these fields, such as cameraIcon, and works only after this constructor
 * has filled them.
 */
package com.calrebex.myvector.ui.gms.expenses.list.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.calrebex.myvector.R;

public class ExpenseAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ExpenseAdapter.ItemViewHolder target;

  public ExpenseAdapter$ItemViewHolder_ViewBinding(ExpenseAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRevealLayout.class);
    target.rlRowContainer = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rlRowContainer'", RelativeLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'image'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'date'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'title'", TextView.class);
    target.cameraIcon = Utils.findRequiredViewAsType(source, R.id.mini_camera_img, "field 'cameraIcon'", ImageView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'amount'", TextView.class);
    // The two separators are kept as plain views, with no type check.
    target.separator = Utils.findRequiredView(source, R.id.item_separator, "field 'separator'");
    target.separatorAlt = Utils.findRequiredView(source, R.id.item_alt_separator, "field 'separatorAlt'");
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.sw_delete_button, "field 'deleteBtn'", TextView.class);
    target.sendBtn = Utils.findRequiredViewAsType(source, R.id.sw_send_button, "field 'sendBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpenseAdapter.ItemViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Nulling the target before clearing the fields is what makes any later unbind throw.
    this.target = null;

    target.swipeLayout = null;
    target.rlRowContainer = null;
    target.image = null;
    target.date = null;
    target.title = null;
    target.cameraIcon = null;
    target.amount = null;
    target.separator = null;
    target.separatorAlt = null;
    target.deleteBtn = null;
    target.sendBtn = null;
  }
}
