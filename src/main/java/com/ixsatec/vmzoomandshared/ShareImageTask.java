/*
 * Runs on a background thread once the zoom activity's image has loaded. It turns the launch
 * extras into a Uri for the image and builds an ACTION_SEND image intent with it. The intent is
 * then handed to the activity's share provider on the UI thread.
 */
package com.ixsatec.vmzoomandshared;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;

final class ShareImageTask implements Runnable {

    final ZoomSharedActivity activity;
    final Bundle bundle;
    final Drawable drawable;

    ShareImageTask(final ZoomSharedActivity activity, final Bundle bundle, final Drawable drawable) {
        this.activity = activity;
        this.bundle = bundle;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        // shareProvider is set in onCreateOptionsMenu; if that has not run yet, no share intent is
        // set.
        if (activity.shareProvider != null) {
            Uri uri = null;

            if (bundle.getBoolean("extra_img_url")) {
                uri = activity.saveBitmapAndGetUri(drawable);
            } else if (bundle.getBoolean("extra_img_drawable")) {
                uri = Uri.parse("android.resource://" + activity.getResources().getResourcePackageName(bundle.getInt("extra_img_source"))
                        + '/' + activity.getResources().getResourceTypeName(bundle.getInt("extra_img_source")) + '/' + activity.getResources().getResourceEntryName(bundle.getInt("extra_img_source")));
            } else if (bundle.getBoolean("extra_img_file")) {
                uri = Uri.fromFile(new File(bundle.get("extra_img_source").toString()));
            }

            if (uri != null) {
                final Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);

                // The share provider belongs to the menu's views, so it is updated on the UI
                // thread and not on this worker.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.shareProvider.setShareIntent(intent);
                    }
                });
            }
        }
    }

}
