/*
 * Binds the dialog layout's views to the activity's fields and wires its three buttons to the
 * activity's click methods. The constructor looks up each required view by id, failing if one is
 * missing or of the wrong type, and keeps the button views so their listeners can be removed
 * later. unbind reverses this once: it nulls the target's fields, clears the listeners and then
 * unbinds the base binding.
 */
package com.calrebex.myvector.ui.gms.expenses.pdf.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrebex.myvector.R;
import com.calrebex.myvector.ui.base.BaseActivity_ViewBinding;

public class ExpensePdfDialogActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ExpensePdfDialogActivity target;

  private View cancelButtonView;

  private View sendButtonView;

  private View closeButtonView;

  public ExpensePdfDialogActivity_ViewBinding(final ExpensePdfDialogActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvDialogHeader = Utils.findRequiredViewAsType(source, R.id.pdf_dialog_text, "field 'tvDialogHeader'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.pdf_dialog_recycler, "field 'rvList'", RecyclerView.class);
    target.noItemsMessage = Utils.findRequiredViewAsType(source, R.id.pdf_dialog_no_items_text, "field 'noItemsMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pdf_dialog_cancel_button, "field 'cancelBtn' and method 'cancelButtonHasBeenClicked'");
    target.cancelBtn = Utils.castView(view, R.id.pdf_dialog_cancel_button, "field 'cancelBtn'", Button.class);
    cancelButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on send does not
    // start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelButtonHasBeenClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pdf_dialog_send_button, "field 'sendBtn' and method 'sendButtonHasBeenClicked'");
    target.sendBtn = Utils.castView(view, R.id.pdf_dialog_send_button, "field 'sendBtn'", Button.class);
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendButtonHasBeenClicked();
      }
    });
    // Close shares the cancel handler, so both only finish the activity.
    view = Utils.findRequiredView(source, R.id.pdf_dialog_close_button, "field 'closeBtn' and method 'cancelButtonHasBeenClicked'");
    target.closeBtn = Utils.castView(view, R.id.pdf_dialog_close_button, "field 'closeBtn'", Button.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelButtonHasBeenClicked();
      }
    });
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pdf_dialog_pb, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ExpensePdfDialogActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogHeader = null;
    target.rvList = null;
    target.noItemsMessage = null;
    target.cancelBtn = null;
    target.sendBtn = null;
    target.closeBtn = null;
    target.pbLoading = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
