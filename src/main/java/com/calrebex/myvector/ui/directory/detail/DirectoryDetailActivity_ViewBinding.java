/*
 * Butter Knife binding for the detail screen. The constructor lets the base binding assign its
 * views first, then looks up four views in source by id and assigns them. unbind clears them in
 * reverse, then lets the base clear its own.
 */
package com.calrebex.myvector.ui.directory.detail;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calrebex.myvector.R;
import com.calrebex.myvector.ui.base.BaseActivity_ViewBinding;

/**
 * Assigns the detail screen's views by id, in addition to the views bound by the base activity
 * binding.
 */
public class DirectoryDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DirectoryDetailActivity target;

    public DirectoryDetailActivity_ViewBinding(DirectoryDetailActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // class; the quoted field name appears in that error.
        target.toolbar = Utils.findRequiredViewAsType(source,
                R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvContactName = Utils.findRequiredViewAsType(source,
                R.id.tv_contact_detail_name, "field 'tvContactName'", TextView.class);
        target.imgContact = Utils.findRequiredViewAsType(source,
                R.id.img_contact_detail, "field 'imgContact'", ImageView.class);
        target.rvContactDetail = Utils.findRequiredViewAsType(source,
                R.id.rv_contact_detail, "field 'rvContactDetail'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DirectoryDetailActivity target = this.target;
        // target is nulled before the fields, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvContactName = null;
        target.imgContact = null;
        target.rvContactDetail = null;

        // The base binding is unbound last, after this class has released its own four views.
        super.unbind();
    }
}
