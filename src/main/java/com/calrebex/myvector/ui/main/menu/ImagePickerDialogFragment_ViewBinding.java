/*
 * Butter Knife binding for the image picker sheet: it finds the gallery and camera images in the
 * inflated layout, stores them in the fragment's fields and attaches click listeners that call
 * galleryClicked and cameraClicked. It keeps its own references to both views so unbind can detach
 * those listeners.
 */
package com.calrebex.myvector.ui.main.menu;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrebex.myvector.R;

public class ImagePickerDialogFragment_ViewBinding implements Unbinder {
  private ImagePickerDialogFragment target;

  private View galleryView;
  private View cameraView;

  public ImagePickerDialogFragment_ViewBinding(final ImagePickerDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, and castView throws if
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_profile_bottom_gallery, "field 'imgBottomGallery' and method 'galleryClicked'");
    target.imgBottomGallery = Utils.castView(view, R.id.img_profile_bottom_gallery, "field 'imgBottomGallery'", ImageView.class);
    galleryView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap starts one
    // permission check, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.galleryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_profile_bottom_camera, "field 'imgBottomCamera' and method 'cameraClicked'");
    target.imgBottomCamera = Utils.castView(view, R.id.img_profile_bottom_camera, "field 'imgBottomCamera'", ImageView.class);
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cameraClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ImagePickerDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBottomGallery = null;
    target.imgBottomCamera = null;

    // Detaching the listeners stops the views from calling into the fragment after unbinding,
    // because the fragment's fields alone would not remove them.
    galleryView.setOnClickListener(null);
    galleryView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
  }
}
