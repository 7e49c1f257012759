/*
 * Shows a bottom sheet with two images, camera and gallery, which start an image capture or an
 * image pick from the host activity. Each click first asks Dexter for WRITE_EXTERNAL_STORAGE. When
 * it is granted, the camera path creates a target file through S3TransferManager and launches the
 * camera with request code 1, and the gallery path opens a content chooser with request code 2.
 * Both launch through activity.startActivityForResult, so results reach the activity's
 * onActivityResult, not this fragment. On a denial or a file error, a message is shown through the
 * activity, cast to BaseActivity.
 */
package com.calrebex.myvector.ui.main.menu;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.karumi.dexter.PermissionToken;
import com.calrebex.myvector.App;
import com.calrebex.myvector.R;
import com.calrebex.myvector.storage.S3TransferManager;
import com.calrebex.myvector.ui.base.BaseActivity;

import java.io.File;
import java.io.IOException;

public class ImagePickerDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.img_profile_bottom_gallery) ImageView imgBottomGallery;
    @BindView(R.id.img_profile_bottom_camera) ImageView imgBottomCamera;
    /**
     * Holds the gallery listener while its permission check runs; a grant sets it back to null.
     */
    private com.karumi.dexter.listener.single.PermissionListener permissionListener;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Views are bound on this inflated layout, so the @BindView fields and @OnClick handlers
        // work without a fragment view of their own.
        View contentView = View.inflate(getContext(), R.layout.activity_profile_bottom_sheet, null);
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
    }

    @OnClick(R.id.img_profile_bottom_camera)
    public void cameraClicked() {
        // Kept in a final local so the listener callbacks can use it; the error paths cast it to
        // BaseActivity, which throws ClassCastException for any other host.
        final Activity activity = getActivity();
        com.karumi.dexter.Dexter.withActivity(activity)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new com.karumi.dexter.listener.single.PermissionListener() {
                    @Override
                    public void onPermissionGranted(com.karumi.dexter.listener.PermissionGrantedResponse response) {
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // resolveActivity returns null when no app handles ACTION_IMAGE_CAPTURE;
                        // then nothing is launched and no message is shown.
                        ComponentName cameraComponent = cameraIntent.resolveActivity(activity.getPackageManager());
                        try {
                            if (cameraComponent != null) {
                                File photo = null;
                                // createImageFile may throw IOException, caught below; a null file
                                // skips the launch without a message.
                                photo = S3TransferManager.getInstance(activity, ((App) activity.getApplication()).getComponent().getPreferencesManager()).createImageFile(activity);
                                if (photo != null) {
                                    // Up to API 23 a file Uri is passed directly. From API 24 the
                                    // platform refuses file Uris exposed to other apps, so a
                                    // FileProvider content Uri is built instead. Its authority is
                                    // the package name plus .provider, and getUriForFile throws
                                    // IllegalArgumentException if no provider is registered under
                                    // that authority.
                                    if (Build.VERSION.SDK_INT <= 23) {
                                        Uri photoURI = Uri.fromFile(photo);
                                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                    } else {
                                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                                FileProvider.getUriForFile(activity,
                                                        activity.getApplicationContext().getPackageName() + ".provider", photo));
                                    }
                                    // With EXTRA_OUTPUT set, the camera writes the photo into the
                                    // chosen file instead of returning it in the result; request
                                    // code 1 lets the activity tell camera results apart.
                                    activity.startActivityForResult(cameraIntent, 1);
                                }
                            }
                        } catch (IOException e) {
                            // Logs through Timber, then tells the user that the image could not be
                            // saved.
                            timber.log.Timber.e(e, "Error %s", e.getMessage());
                            ((BaseActivity) activity).showMessage(R.string.error_image_no_saved);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(com.karumi.dexter.listener.PermissionRequest request, PermissionToken token) {
                        // Goes straight on to the system prompt without showing any rationale.
                        token.continuePermissionRequest();
                    }

                    @Override
                    public void onPermissionDenied(com.karumi.dexter.listener.PermissionDeniedResponse response) {
                        ((BaseActivity) activity).showMessage(R.string.permissions_denied_error_save_image);
                    }
                }).onSameThread().check();
    }

    @OnClick(R.id.img_profile_bottom_gallery)
    public void galleryClicked() {
        final Activity activity = getActivity();

        // Stored in the field so it stays referenced while the check runs; a denial leaves it set
        // until the next gallery click replaces it.
        this.permissionListener = new com.karumi.dexter.listener.single.PermissionListener() {

            @Override
            public void onPermissionGranted(com.karumi.dexter.listener.PermissionGrantedResponse response) {
                Intent intent = new Intent();
                // Any image MIME type is accepted; createChooser lets the user pick the source
                // app, and the result reaches the activity under request code 2.
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"),
                        2);
                permissionListener = null;
            }

            @Override
            public void onPermissionRationaleShouldBeShown(com.karumi.dexter.listener.PermissionRequest request, PermissionToken token) {
                token.continuePermissionRequest();
            }

            @Override
            public void onPermissionDenied(com.karumi.dexter.listener.PermissionDeniedResponse response) {
                ((BaseActivity) activity).showMessage(R.string.permissions_denied_error_show_image);
            }
        };

        // Uses the same permission and threading as cameraClicked: onSameThread delivers the
        // callbacks on the thread that called check.
        com.karumi.dexter.Dexter.withActivity(activity)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(this.permissionListener).onSameThread().check();
    }
}
