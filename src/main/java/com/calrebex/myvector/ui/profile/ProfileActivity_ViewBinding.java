/*
 * Looks up the ProfileActivity views by id, stores them in the activity's fields and wires three
 * clickable views to activity methods. The constructor must run before unbind, and unbind may run
 * only once. After unbind, every bound field is null and no click listener points back at the
 * activity.
 */
package com.calrebex.myvector.ui.profile;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrebex.myvector.R;
import com.calrebex.myvector.ui.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Stays non-null from construction until unbind, so it also marks whether the bindings are
     * still live.
     */
    private ProfileActivity activity;
    /**
     * The three clickable views are kept here only so unbind can remove the listeners it set on
     * them.
     */
    private View profileImageView;
    private View editableImageView;
    private View saveButtonView;

    public ProfileActivity_ViewBinding(final ProfileActivity activity, View view) {
        super(activity, view);
        this.activity = activity;
        // Each required lookup throws if the id is missing or the view has the wrong type, and the
        // quoted text names the field in that error.
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.toolBarTitle = Utils.findRequiredViewAsType(view, R.id.tv_section_title, "field 'toolBarTitle'", TextView.class);
        activity.rvMyProfile = Utils.findRequiredViewAsType(view, R.id.rv_profile, "field 'rvMyProfile'", RecyclerView.class);

        View profileImage = Utils.findRequiredView(view, R.id.img_profile, "method 'editMyProfile'");
        activity.imgProfile = Utils.castView(profileImage, R.id.img_profile, "field 'imgProfile'", CircleImageView.class);
        profileImageView = profileImage;
        // A debouncing listener drops a repeat click that arrives before the earlier click has
        // been handled, so one quick double tap opens the editor once.
        profileImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                activity.editMyProfile();
            }
        });

        // The edit badge calls the same editMyProfile as the avatar, so tapping either view starts
        // the same flow.
        View editableImage = Utils.findRequiredView(view, R.id.img_profile_editable, "field 'imgProfileEditable' and method 'editMyProfile'");
        activity.imgProfileEditable = Utils.castView(editableImage, R.id.img_profile_editable, "field 'imgProfileEditable'", ImageView.class);
        editableImageView = editableImage;
        editableImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                activity.editMyProfile();
            }
        });

        View saveButton = Utils.findRequiredView(view, R.id.iv_action_button, "field 'saveButton' and method 'onSaveButtonClicked'");
        activity.saveButton = Utils.castView(saveButton, R.id.iv_action_button, "field 'saveButton'", ImageView.class);
        saveButtonView = saveButton;
        // Saving contact fields starts here. onSaveButtonClicked is a ProfileActivity method.
        saveButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                activity.onSaveButtonClicked();
            }
        });

        // This lookup is optional, so tvEditFields stays null when the layout has no
        // tv_field_editable view, and callers must check for null.
        activity.tvEditFields = Utils.findOptionalViewAsType(view, R.id.tv_field_editable, "field 'tvEditFields'", TextView.class);
        activity.tvProfileUserName = Utils.findRequiredViewAsType(view, R.id.tv_profile_user_name, "field 'tvProfileUserName'", TextView.class);
        activity.rlContainer = Utils.findRequiredViewAsType(view, R.id.container, "field 'rlContainer'", RelativeLayout.class);
    }

    @Override
    public final void unbind() {
        ProfileActivity activity = this.activity;
        if (activity == null) {
            // A second unbind lands here, because the first one already set activity to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.toolbar = null;
            activity.toolBarTitle = null;
            activity.rvMyProfile = null;
            activity.imgProfile = null;
            activity.imgProfileEditable = null;
            activity.saveButton = null;
            activity.tvEditFields = null;
            activity.tvProfileUserName = null;
            activity.rlContainer = null;
            // Removing the listeners drops the anonymous classes that hold the activity, so a view
            // that outlives the activity cannot reach it.
            profileImageView.setOnClickListener(null);
            profileImageView = null;
            editableImageView.setOnClickListener(null);
            editableImageView = null;
            saveButtonView.setOnClickListener(null);
            saveButtonView = null;
            // The base class clears its own bindings last, after this subclass has released
            // everything it added.
            super.unbind();
        }
    }
}
