/*
 * Shows a user profile as a name, an avatar and a list of contact rows, lets contact numbers be
 * edited and saved, and lets a new avatar be chosen and uploaded. onCreate sets up the toolbar,
 * the image picker and the list adapter, then asks the presenter to load the profile. The
 * presenter answers through ProfileView methods here such as showProfile, showErrorWithRetry and
 * showWrongProfileDialog. Row data and row view holders live in static lists on ProfilePresenter
 * and UserAdapter, which several methods index by the same position, so those lists must stay in
 * matching order. A chosen image comes back through onActivityResult, is shown at once and passed
 * on for upload.
 */
package com.calrebex.myvector.ui.profile;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.calrebex.myvector.App;
import com.calrebex.myvector.R;
import com.calrebex.myvector.di.AppComponent;
import com.calrebex.myvector.di.DaggerProfileComponent;
import com.calrebex.myvector.di.ProfileActivitySubcomponent;
import com.calrebex.myvector.di.module.ProfileActivityModule;
import com.calrebex.myvector.model.VectorItem;
import com.calrebex.myvector.directory.UserProfile;
import com.calrebex.myvector.storage.S3TransferManager;
import com.calrebex.myvector.ui.base.BaseActivity;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;
import com.calrebex.myvector.ui.main.menu.ImagePickerDialogFragment;
import com.calrebex.myvector.ui.news.news.adapter.PicassoProvider;
import com.calrebex.myvector.ui.profile.adapter.OnDetailItemClickListener;
import com.calrebex.myvector.ui.profile.adapter.UserAdapter;

import dagger.internal.Preconditions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.inject.Inject;

public class ProfileActivity extends BaseActivity implements OnDetailItemClickListener, ProfileView {
    @BindView(R.id.tv_myserver_initials) TextView tvProfileUserName;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title) TextView toolBarTitle;
    @BindView(R.id.rl_container) RelativeLayout rlContainer;
    @BindView(R.id.img_profile) CircleImageView imgProfile;
    @BindView(R.id.img_profile_editable) ImageView imgProfileEditable;
    @BindView(R.id.rv_my_profile) RecyclerView rvMyProfile;
    @Inject S3TransferManager photoHelper;
    @BindView(R.id.edit_save_button) ImageView saveButton;
    @BindView(R.id.tv_my_description) TextView tvEditFields;

    /**
     * Created in onCreate; both the avatar click handler and onPause assume it exists.
     */
    private BottomSheetDialogFragment imagePicker;

    private UserAdapter adapter;
    @Inject ProfilePresenter presenter;
    private ProfileActivitySubcomponent component;
    /**
     * Most recent loading dialog. hideLoading clears this field only if no newer dialog has
     * replaced it.
     */
    private ProgressDialog progressDialog;

    @Override
    public final void showProfile(UserProfile userProfile) {
        tvProfileUserName.setText(userProfile.name);
        // Rebuilds the shared row list from scratch in a fixed order of seven rows: email, phone,
        // mobile, department, area, center, company. The last constructor argument is true only
        // for phone and mobile.
        ProfilePresenter.vectorItems.clear();
        ProfilePresenter.vectorItems.add(new VectorItem(presenter.resourceProvider.getString(R.string.profile_email),
                userProfile.email, R.drawable.ic_email, false));
        ProfilePresenter.vectorItems.add(new VectorItem(presenter.resourceProvider.getString(R.string.profile_phone),
                userProfile.phone, R.drawable.ic_phone, true));
        ProfilePresenter.vectorItems.add(new VectorItem(presenter.resourceProvider.getString(R.string.profile_mobile),
                userProfile.mobile, R.drawable.ic_mobile, true));
        ProfilePresenter.vectorItems.add(new VectorItem(presenter.resourceProvider.getString(R.string.profile_department),
                userProfile.department, R.drawable.ic_department, false));
        ProfilePresenter.vectorItems.add(new VectorItem(presenter.resourceProvider.getString(R.string.profile_area),
                userProfile.area, R.drawable.ic_area, false));
        ProfilePresenter.vectorItems.add(new VectorItem(presenter.resourceProvider.getString(R.string.profile_center),
                userProfile.center, R.drawable.ic_center, false));
        ProfilePresenter.vectorItems.add(new VectorItem(presenter.resourceProvider.getString(R.string.profile_company),
                userProfile.company, R.drawable.ic_company, false));
        List<VectorItem> items = ProfilePresenter.vectorItems;
        // The adapter keeps its own static copy of the rows. It is refilled from the presenter's
        // list before the redraw, so both hold the same items in the same order.
        UserAdapter.profileFields.clear();
        UserAdapter.profileFields.addAll(items);
        adapter.notifyDataSetChanged();
        // Only a custom avatar URL is loaded; otherwise the image views keep their current
        // visibility. The same drawable serves as both placeholder and error image.
        if(ProfilePresenter.isCustomAvatarUrl(userProfile.imageUrl)) {
            PicassoProvider.get(this).load(userProfile.imageUrl)
                    .placeholder(ContextCompat.getDrawable(this, R.drawable.placeholder_profile_normal))
                    .error(ContextCompat.getDrawable(this, R.drawable.placeholder_profile_normal))
                    .into(imgProfile,null);
            imgProfileEditable.setVisibility(View.INVISIBLE);
            assert imgProfile != null;
            imgProfile.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void startEditing(final VectorItem item) {
        // The chosen item is not passed on; the presenter decides what editing to start.
        presenter.onItemClicked();
    }

    @Override
    protected final void initViews() {
        // Builder fields are filled by hand, and both the application component and a module
        // wrapping this activity are required. inject then fills presenter and photoHelper.
        DaggerProfileComponent.DaggerProfileComponent_Builder builder = DaggerProfileComponent.builder();
        builder.appComponent = Preconditions.checkNotNull(((App) getApplication()).getComponent());
        builder.activityModule = Preconditions.checkNotNull(new ProfileActivityModule(this));
        if (builder.activityModule == null) {
            throw new IllegalStateException(ProfileActivityModule.class.getCanonicalName() + " must be set");
        }
        if (builder.appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        component = new DaggerProfileComponent(builder, (byte) 0);
        component.inject(this);
    }

    @Override
    public final void showErrorWithRetry(int messageId) {
        // The snackbar stays until it is dismissed or its retry action runs loadProfile again.
        Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), messageId, Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.error_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.loadProfile();
                    }
                }).show();
    }

    @OnClick(R.id.img_profile)
    public void editMyProfile() {
        // imagePicker is created in onCreate, so this handler must not run before that.
        imagePicker.show(getSupportFragmentManager(),imagePicker.getTag());
    }

    @Override
    protected final ViewBoundPresenter createPresenter() {
        return presenter;
    }

    @Override
    public final void enableFieldEditing(int position) {
        // position indexes UserAdapter.viewHolders, so it must refer to a holder the adapter
        // currently keeps, or List.get throws. While it is edited, the row is unlocked, focused
        // and recoloured orange, and it loses its edit icon.
        UserAdapter.viewHolders.get(position).tittle.setEnabled(true);
        UserAdapter.viewHolders.get(position).tittle.requestFocus();
        UserAdapter.viewHolders.get(position).textInputLayout.setEnabled(true);
        UserAdapter.viewHolders.get(position).textInputLayout.setHintTextAppearance(R.style.EditTextProfileActivated);
        UserAdapter.viewHolders.get(position).icon.setBackground(ContextCompat.getDrawable(adapter.context, R.drawable.circle_item_orange));
        UserAdapter.viewHolders.get(position).editable.setVisibility(View.GONE);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    public final Object getComponent() {
        return component;
    }


    @Override
    public final void onEditFinished() {
        // Cellphone text is passed first and phone text second, the same order as
        // onSaveButtonClicked.
        presenter.saveContactInfo(UserAdapter.getCellphoneText(),UserAdapter.getPhoneText());
    }

    @Override
    public final void disableFieldEditing() {
        // Locks each held row and restores its blue icon and normal hint style. profileFields is
        // read at the same index i, so it must be at least as long as viewHolders. Only rows whose
        // enabled flag is set get their edit icon back.
        for (int i = 0; i < UserAdapter.viewHolders.size(); i++) {
            UserAdapter.viewHolders.get(i).tittle.setEnabled(false);
            UserAdapter.viewHolders.get(i).tittle.clearFocus();
            UserAdapter.viewHolders.get(i).textInputLayout.setEnabled(false);
            UserAdapter.viewHolders.get(i).icon.setBackground(ContextCompat.getDrawable(adapter.context, R.drawable.circle_item_blue));
            UserAdapter.viewHolders.get(i).textInputLayout.setHintTextAppearance(R.style.EditTextProfile);
            if (UserAdapter.profileFields.get(i).enabled) {
                UserAdapter.viewHolders.get(i).editable.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void showSaveButton() {
        saveButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideSaveButton() {
        saveButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void showLoading() {
        // A new cancelable dialog is made on every call and replaces the field's previous
        // reference.
        progressDialog = new ProgressDialog(this,R.style.CustomLoadingDialogTheme);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    @Override
    public final void hideLoading() {
        // The dialog is captured now and dismissed one second later, and the field is cleared only
        // if it still holds that dialog. Example: with show A, hide, then show B within that
        // second, the runnable dismisses A and leaves B in place.
        final ProgressDialog dialog = progressDialog;
        // new Handler() binds to the calling thread's looper, so this must be called on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                if (progressDialog == dialog) {
                    progressDialog = null;
                }
            }
        }, 1000);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, and request codes other than 1 and 2, leave imageFile null
        // and do nothing.
        if (resultCode == RESULT_OK) {
            File imageFile = null;
            if(requestCode == 2){
                // URIs with this fixed content prefix are read as a stream, decoded and saved to a
                // file through photoHelper. Other picked URIs are resolved to a file path
                // directly.
                if(data.getData().toString().startsWith("content://com.google.android.apps.photos.content")) {
                    InputStream is = null;
                    try {
                        is = getContentResolver().openInputStream(Uri.parse(data.getData().toString()));
                        Bitmap buffer = BitmapFactory.decodeStream(is);
                        imageFile = photoHelper.saveBitmap(this, buffer);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    } finally {
                        try {
                            if (is != null) {
                                is.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }else{
                    imageFile = new File(S3TransferManager.getPathFromUri(this,data.getData()));
                }

            }else if(requestCode == 1){
                // Request 1 reads the file at photoHelper.imagePath, which must be set before this
                // result arrives.
                imageFile = new File(photoHelper.imagePath);
            }

            if(imageFile != null) {
                imgProfileEditable.setVisibility(View.INVISIBLE);
                assert imgProfile != null;
                imgProfile.setVisibility(View.VISIBLE);
                // The file is shown locally at once, before the upload that follows.
                Picasso.with(this).load(imageFile).into(imgProfile,null);
                presenter.uploadProfileImage(imageFile);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        // The toolbar becomes the action bar above, and these calls configure it. The built-in
        // title is hidden in favour of toolBarTitle.
        getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getDelegate().getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.toolBarTitle.setText(getString(R.string.profile_title));
        imagePicker = new ImagePickerDialogFragment();
        // The adapter is attached before loadProfile, because showProfile and the editing methods
        // read adapter.
        adapter = new UserAdapter(this, this);
        rvMyProfile.setAdapter(adapter);
        rvMyProfile.setLayoutManager(new LinearLayoutManager(this));
        presenter.loadProfile();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown. UserAdapter keeps rows and view holders in static fields
        // that outlive this activity.
        UserAdapter.clearViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the picker on pause only when it is attached to a fragment manager, which it
        // is not if it was never shown.
        if(!this.imagePicker.isHidden() && this.imagePicker.getFragmentManager() != null){
            this.imagePicker.dismiss();
        }
    }

    @Override
    public final void showWrongProfileDialog() {
        // A single button that only closes the dialog; nothing else reacts to it.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(getResources().getString(R.string.profile_wrong_profile_title))
                .setMessage(getResources().getString(R.string.profile_wrong_profile_message))
                .setPositiveButton(R.string.profile_wrong_profile_button,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .show();
    }

    @OnClick(R.id.edit_save_button)
    public void onSaveButtonClicked() {
        // Same save path as onEditFinished: cellphone and phone from the adapter.
        presenter.saveContactInfo(UserAdapter.getCellphoneText(),UserAdapter.getPhoneText());
    }

    @Override
    public final void showContainer() {
        rlContainer.setVisibility(View.VISIBLE);
    }
}
