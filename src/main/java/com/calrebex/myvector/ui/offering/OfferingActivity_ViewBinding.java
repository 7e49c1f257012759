/*
 * Binds OfferingActivity's five view fields by id from the source view, on top of the base class
 * binding, and clears them again in unbind.
 */
package com.calrebex.myvector.ui.offering;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calrebex.myvector.R;
import com.calrebex.myvector.ui.base.BaseActivity_ViewBinding;

public class OfferingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OfferingActivity target;

    public OfferingActivity_ViewBinding(OfferingActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails if an id is absent or names a view of another type, so the
        // layout must contain all five views.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fl_offering_container, "field 'fragmentContainer'", FrameLayout.class);
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'barLayout'", AppBarLayout.class);
        target.tvSectionTitle = Utils.findRequiredViewAsType(source, R.id.tv_section_title, "field 'tvSectionTitle'", TextView.class);
        target.nsvOffering = Utils.findRequiredViewAsType(source, R.id.nsv_offering, "field 'nsvOffering'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        OfferingActivity target = this.target;
        // target is nulled on the first unbind, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.fragmentContainer = null;
        target.barLayout = null;
        target.tvSectionTitle = null;
        target.nsvOffering = null;

        // The base bindings are cleared after this class's own fields.
        super.unbind();
    }
}
