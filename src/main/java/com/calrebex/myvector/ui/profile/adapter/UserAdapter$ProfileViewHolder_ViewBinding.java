/*
 * Looks up the four views of one profile row and stores them in a ProfileViewHolder. unbind
 * releases them and may run only once.
 */
package com.calrebex.myvector.ui.profile.adapter;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrebex.myvector.R;

public class UserAdapter$ProfileViewHolder_ViewBinding implements Unbinder {
    private UserAdapter.ProfileViewHolder target;

    public UserAdapter$ProfileViewHolder_ViewBinding(UserAdapter.ProfileViewHolder target, View view) {
        this.target = target;
        // A missing id or a view of the wrong type throws, and the quoted text names the field in
        // that error.
        target.tittle = Utils.findRequiredViewAsType(view, R.id.et_item_profile_title, "field 'tittle'", TextInputEditText.class);
        target.textInputLayout = Utils.findRequiredViewAsType(view, R.id.input_item_profile, "field 'textInputLayout'", TextInputLayout.class);
        target.icon = Utils.findRequiredViewAsType(view, R.id.img_item_user, "field 'icon'", ImageView.class);
        target.editable = Utils.findRequiredViewAsType(view, R.id.tv_field_editable, "field 'editable'", TextView.class);
    }

    @Override
    public final void unbind() {
        UserAdapter.ProfileViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first, so a repeated unbind reaches the exception instead of
            // clearing the fields again.
            this.target = null;
            target.tittle = null;
            target.textInputLayout = null;
            target.icon = null;
            target.editable = null;
        }
    }
}
