/*
 * Binds the search screen's toolbar, list, search field, filter icon and empty-results label to
 * the fields of a DirectorySearchActivity, after the base binding has bound its own views. unbind
 * works in reverse, nulling these fields before calling the base unbind, and it can succeed only
 * once per binding.
 */
package com.calrebex.myvector.ui.directory.search;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calrebex.myvector.R;
import com.calrebex.myvector.ui.base.BaseActivity_ViewBinding;

public class DirectorySearchActivity_ViewBinding
        extends BaseActivity_ViewBinding {
    private DirectorySearchActivity target;

    public DirectorySearchActivity_ViewBinding(
            DirectorySearchActivity target,
            View source) {
        // The base class binds first, so its fields are set before these lookups.
        super(target, source);
        this.target = target;

        // Each lookup fails if source lacks the id or the view has another type; the quoted name
        // identifies the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source,
                R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvContacts = Utils.findRequiredViewAsType(source,
                R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
        target.etContactsSearch = Utils.findRequiredViewAsType(source,
                R.id.et_contacts_search, "field 'etContactsSearch'", EditText.class);
        target.imgContactsFilter = Utils.findRequiredViewAsType(source,
                R.id.img_contacts_filter, "field 'imgContactsFilter'", ImageView.class);
        target.tvWithoutResults = Utils.findRequiredViewAsType(source,
                R.id.tv_without_results, "field 'tvWithoutResults'", TextView.class);
    }

    @Override
    public void unbind() {
        DirectorySearchActivity target = this.target;
        // A repeated unbind throws here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvContacts = null;
        target.etContactsSearch = null;
        target.imgContactsFilter = null;
        target.tvWithoutResults = null;

        super.unbind();
    }
}
