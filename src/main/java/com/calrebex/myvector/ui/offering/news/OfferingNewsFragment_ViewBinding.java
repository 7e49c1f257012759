/*
 * Binds the recycler and grid layout views of OfferingNewsFragment by id when the fragment's view
 * is made, and unbind nulls both fields and the target.
 */
package com.calrebex.myvector.ui.offering.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrebex.myvector.R;

public class OfferingNewsFragment_ViewBinding
implements Unbinder {
    private OfferingNewsFragment target;

    public OfferingNewsFragment_ViewBinding(OfferingNewsFragment offeringNewsFragment, View view) {
        this.target = offeringNewsFragment;
        // Each lookup throws if the id is absent from the layout or the view has another type.
        offeringNewsFragment.recycler = Utils.findRequiredViewAsType(view, R.id.rv_offering_news, "field 'recycler'", RecyclerView.class);
        offeringNewsFragment.gridLayout = Utils.findRequiredViewAsType(view, R.id.mainGridLayout, "field 'gridLayout'", RelativeLayout.class);
    }

    @Override
    public final void unbind() {
        OfferingNewsFragment offeringNewsFragment = this.target;
        // A second unbind call fails here because target was cleared by the first.
        if (offeringNewsFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        offeringNewsFragment.recycler = null;
        offeringNewsFragment.gridLayout = null;
    }
}
