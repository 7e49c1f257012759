/*
 * Binds the header holder's date range text view from the row view, and on unbind clears it again
 * so the holder no longer refers to that view.
 */
package com.calrebex.myvector.ui.gms.expenses.list.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrebex.myvector.R;

public class ExpenseAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ExpenseAdapter.HeaderViewHolder target;

  public ExpenseAdapter$HeaderViewHolder_ViewBinding(ExpenseAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.range = Utils.findRequiredViewAsType(source, R.id.date_range, "field 'range'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpenseAdapter.HeaderViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.range = null;
  }
}
