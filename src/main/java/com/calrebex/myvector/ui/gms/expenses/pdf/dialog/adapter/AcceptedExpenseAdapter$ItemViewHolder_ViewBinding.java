/*
 * Fills the four view fields of an AcceptedExpenseAdapter.ItemViewHolder from its row view, and
 * clears them again on unbind. The constructor does all the lookups, so unbind may run only after
 * it, and only once.
 */
package com.calrebex.myvector.ui.gms.expenses.pdf.dialog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrebex.myvector.R;

public class AcceptedExpenseAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private AcceptedExpenseAdapter.ItemViewHolder target;

    public AcceptedExpenseAdapter$ItemViewHolder_ViewBinding(AcceptedExpenseAdapter.ItemViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from source or the view has another type, so a
        // changed row layout fails here instead of later.
        target.date = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'date'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'title'", TextView.class);
        target.cameraIcon = Utils.findRequiredViewAsType(source, R.id.mini_camera_img, "field 'cameraIcon'", ImageView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'amount'", TextView.class);
    }

    @Override
    public final void unbind() {
        AcceptedExpenseAdapter.ItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind call hit the exception above.
        this.target = null;
        target.date = null;
        target.title = null;
        target.cameraIcon = null;
        target.amount = null;
    }
}
