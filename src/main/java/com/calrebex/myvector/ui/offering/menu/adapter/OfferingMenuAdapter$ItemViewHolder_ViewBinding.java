/*
 * Binds the five child views of one offering menu row to an OfferingMenuAdapter.ItemViewHolder and
 * later clears them. The constructor resolves each view by id from the row's root view and stores
 * it in the holder's matching field, and unbind releases the holder and nulls every field, which
 * may happen only once per binding.
 */
package com.calrebex.myvector.ui.offering.menu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrebex.myvector.R;

public class OfferingMenuAdapter$ItemViewHolder_ViewBinding
implements Unbinder {
    private OfferingMenuAdapter.ItemViewHolder target;

    public OfferingMenuAdapter$ItemViewHolder_ViewBinding(OfferingMenuAdapter.ItemViewHolder itemViewHolder, View view) {
        this.target = itemViewHolder;
        // Each lookup fails at once if the id is absent or the view has another type, and the
        // quoted field name goes into that error message.
        itemViewHolder.rlComercialItem = Utils.findRequiredViewAsType(view, R.id.rl_comercial_item, "field 'rlComercialItem'", RelativeLayout.class);
        itemViewHolder.itemTittle = Utils.findRequiredViewAsType(view, R.id.tv_rv_offering_comercial, "field 'itemTittle'", TextView.class);
        itemViewHolder.icon = Utils.findRequiredViewAsType(view, R.id.img_icon_comercial, "field 'icon'", ImageView.class);
        itemViewHolder.arrow = Utils.findRequiredViewAsType(view, R.id.img_arrow_comercial, "field 'arrow'", ImageView.class);
        itemViewHolder.separator = Utils.findRequiredViewAsType(view, R.id.separator_offering_items, "field 'separator'", ImageView.class);
    }

    @Override
    public final void unbind() {
        OfferingMenuAdapter.ItemViewHolder itemViewHolder = this.target;
        if (itemViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind hit the check above.
        this.target = null;
        itemViewHolder.rlComercialItem = null;
        itemViewHolder.itemTittle = null;
        itemViewHolder.icon = null;
        itemViewHolder.arrow = null;
        itemViewHolder.separator = null;
    }
}
