/*
 * Binds OfferingDetailFragment's views from its root: nine view fields, two click handlers and one
 * string resource. unbind nulls the fields and detaches the listeners. The two button views are
 * also kept in their own fields, so their listeners can be removed after the target's fields are
 * cleared.
 */
package com.calrebex.myvector.ui.offering.detail;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrebex.myvector.R;

public class OfferingDetailFragment_ViewBinding implements Unbinder {
    private OfferingDetailFragment target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View galleryButton;
    private View shareButton;

    public OfferingDetailFragment_ViewBinding(OfferingDetailFragment target, View source) {
        this.target = target;

        target.categoriesLayout = Utils.findRequiredViewAsType(source, R.id.categories_lay, "field 'categoriesLayout'", LinearLayout.class);
        target.tagsLayout = Utils.findRequiredViewAsType(source, R.id.tags_lay, "field 'tagsLayout'", LinearLayout.class);
        View view;
        // One lookup serves both the field and the click handler, so the error message names both.
        view = Utils.findRequiredView(source, R.id.btnGallery, "field 'btnGallery' and method 'onClick'");
        target.btnGallery = Utils.castView(view, R.id.btnGallery, "field 'btnGallery'", Button.class);
        galleryButton = view;
        // DebouncingOnClickListener passes clicks on to doClick and filters out near-simultaneous
        // repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_gallery_share, "field 'btnGalleryShare' and method 'verifyStoragePermissions'");
        target.btnGalleryShare = Utils.castView(view, R.id.btn_gallery_share, "field 'btnGalleryShare'", Button.class);
        shareButton = view;
        // Share clicks go to verifyStoragePermissions, which checks permission before any
        // download.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.verifyStoragePermissions();
            }
        });
        target.aboutTexView = Utils.findRequiredViewAsType(source, R.id.about_post_tv, "field 'aboutTexView'", TextView.class);
        target.lyGallery = Utils.findRequiredViewAsType(source, R.id.ly_gallery, "field 'lyGallery'", RelativeLayout.class);
        target.imageView_gallery = Utils.findRequiredViewAsType(source, R.id.imageView_gallery, "field 'imageView_gallery'", ImageView.class);
        target.viewYoutubeFragment = Utils.findRequiredViewAsType(source, R.id.view_youtube_fragment, "field 'viewYoutubeFragment'", FrameLayout.class);
        target.headerImage = Utils.findRequiredViewAsType(source, R.id.post_image_header, "field 'headerImage'", ImageView.class);


        // Read once at bind time from the source view's resources. unbind leaves it set.
        target.pdfSavedMessage = source.getContext().getResources().getString(R.string.offering_pdf_saved);
    }

    @Override
    public void unbind() {
        OfferingDetailFragment target = this.target;
        // target is nulled on the first unbind, so a second unbind throws before any listener is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoriesLayout = null;
        target.tagsLayout = null;
        target.btnGallery = null;
        target.btnGalleryShare = null;
        target.aboutTexView = null;
        target.lyGallery = null;
        target.imageView_gallery = null;
        target.viewYoutubeFragment = null;
        target.headerImage = null;

        // Removing the listeners stops the buttons from calling into the fragment after its fields
        // are cleared.
        galleryButton.setOnClickListener(null);
        galleryButton = null;
        shareButton.setOnClickListener(null);
        shareButton = null;


    }
}
