/*
 * Binds the PDF screen's toolbar and two date fields, and routes clicks on the action button and
 * on the build-and-send button to the same activity method. unbind clears the fields and
 * listeners, then lets the base binding clear its own.
 */
package com.calrebex.myvector.ui.gms.expenses.pdf;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrebex.myvector.R;
import com.calrebex.myvector.ui.base.BaseActivity_ViewBinding;

public class ExpensePdfActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ExpensePdfActivity target;

  private View actionButtonView;

  private View buildAndSendButtonView;

  public ExpensePdfActivity_ViewBinding(final ExpensePdfActivity target, View source) {
    // The base binding runs first, so its bindings are in place before these.
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etExpensePdfDateFrom = Utils.findRequiredViewAsType(source, R.id.et_expense_pdf_date_from, "field 'etExpensePdfDateFrom'", EditText.class);
    target.etExpensePdfDateTo = Utils.findRequiredViewAsType(source, R.id.et_expense_pdf_date_to, "field 'etExpensePdfDateTo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_action_button, "method 'buildAndSendButtonHasBeenClicked'");
    actionButtonView = view;
    // The debouncing listener drops a click that comes while an earlier one is still pending, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buildAndSendButtonHasBeenClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.expense_pdf_build_and_send_btn, "method 'buildAndSendButtonHasBeenClicked'");
    buildAndSendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buildAndSendButtonHasBeenClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExpensePdfActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.toolbar = null;
    target.etExpensePdfDateFrom = null;
    target.etExpensePdfDateTo = null;

    // The click views are kept only so their listeners can be removed here. A second unbind throws
    // before it reaches them.
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    buildAndSendButtonView.setOnClickListener(null);
    buildAndSendButtonView = null;

    super.unbind();
  }
}
