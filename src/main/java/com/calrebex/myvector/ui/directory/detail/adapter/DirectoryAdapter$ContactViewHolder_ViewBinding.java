/*
 * Binds the four views of one contact row to the fields of a DirectoryAdapter.ContactViewHolder
 * and later releases them. The constructor looks up each view by id in the given source view and
 * casts it to its widget type; unbind nulls the same fields again, so it can succeed only once per
 * binding.
 */
package com.calrebex.myvector.ui.directory.detail.adapter;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrebex.myvector.R;

public class DirectoryAdapter$ContactViewHolder_ViewBinding
        implements Unbinder {
    private DirectoryAdapter.ContactViewHolder target;

    public DirectoryAdapter$ContactViewHolder_ViewBinding(
            DirectoryAdapter.ContactViewHolder target,
            View source) {
        this.target = target;

        // findRequiredViewAsType fails when source lacks the id or the view has another type; the
        // quoted field name goes into that error.
        target.tittle = Utils.findRequiredViewAsType(source, R.id.et_item_profile_title,
                "field 'tittle'", TextInputEditText.class);
        target.textInputLayout = Utils.findRequiredViewAsType(source,
                R.id.input_item_profile, "field 'textInputLayout'", TextInputLayout.class);
        target.icon = Utils.findRequiredViewAsType(source,
                R.id.img_item_user, "field 'icon'", ImageView.class);
        target.editable = Utils.findRequiredViewAsType(source,
                R.id.tv_field_editable, "field 'editable'", TextView.class);
    }

    @Override
    public void unbind() {
        DirectoryAdapter.ContactViewHolder target = this.target;
        // A second unbind call reaches this throw because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tittle = null;
        target.textInputLayout = null;
        target.icon = null;
        target.editable = null;
    }
}
