/*
 * Full-screen image viewer with pinch-to-zoom and a share action, opened with a shared-element
 * transition from a thumbnail. The static starters put the image source, plus a flag naming its
 * kind, into the intent. onCreate loads that source with Glide. When the drawable is ready, it is
 * shown and a ShareImageTask thread is started, which reads shareProvider and may call
 * saveBitmapAndGetUri. Any temporary PNG written for sharing is deleted in onDestroy.
 */
package com.ixsatec.vmzoomandshared;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.ShareActionProvider;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ZoomSharedActivity extends AppCompatActivity {

    /**
     * PNG written when sharing a URL image; it is deleted in onDestroy.
     */
    private File tempFile;
    private AppCompatImageView imageView;
    /**
     * Package-visible so ShareImageTask can set its intent; it is null until onCreateOptionsMenu
     * runs.
     */
    ShareActionProvider shareProvider;

    /**
     * Called from the ShareImageTask thread. It returns a file Uri for the written PNG, or null
     * when the drawable is not a BitmapDrawable or writing fails.
     */
    Uri saveBitmapAndGetUri(Drawable drawable) {

        final Uri imageUri;

        if (drawable instanceof BitmapDrawable) {

            // The bitmap is read from the image view's current drawable; the parameter is used
            // only for the instanceof check.
            final Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();

            try {
                // The file always has the same name in the public Downloads folder, so each share
                // overwrites the previous file; mkdirs makes sure the folder exists.
                tempFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "shareImage_");
                tempFile.getParentFile().mkdirs();
                FileOutputStream out = new FileOutputStream(tempFile);
                // PNG is lossless, so the quality value 90 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.close();
                imageUri = Uri.fromFile(tempFile);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }

        return imageUri;
    }

    /**
     * Tags the thumbnail with the shared transition name and passes the File as a Serializable
     * extra, flagged with extra_img_file.
     */
    public static void startWithFile(final Activity activity, ImageView imageView, final File imagesSource) {
        ViewCompat.setTransitionName(imageView, "vm_zoom_and_shared");
        Intent intent = new Intent(activity, ZoomSharedActivity.class);
        final ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageView,
                "vm_zoom_and_shared");

        intent.putExtra("extra_img_source", imagesSource);
        intent.putExtra("extra_img_file", true);

        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    /**
     * Same as startWithFile, but the source is a URL string flagged with extra_img_url, so sharing
     * saves the loaded bitmap to a file first.
     */
    public static void startWithUrl(final Activity activity, ImageView imageView, final String imagesSource) {
        ViewCompat.setTransitionName(imageView, "vm_zoom_and_shared");
        Intent intent = new Intent(activity, ZoomSharedActivity.class);
        final ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageView,
                "vm_zoom_and_shared");

        intent.putExtra("extra_img_source", imagesSource);
        intent.putExtra("extra_img_url", true);

        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_zoom_shared);

        final Bundle extras = getIntent().getExtras();
        // Without extras there is no image to show, so the activity closes.
        if (extras != null) {

            imageView = (AppCompatImageView) findViewById(R.id.aciv_zoom_shared);
            // Applies pinch scaling and drag translation to the view's image matrix.
            final ImageMatrixTouchHandler picAttacher = new ImageMatrixTouchHandler(this);
            picAttacher.setScaleEnabled(true);
            picAttacher.setTranslateEnabled(true);
            imageView.setOnTouchListener(picAttacher);

            // extras.get returns a File or a String depending on which starter was used; Glide's
            // load(Object) accepts either.
            final RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(this)
                    .load(extras.get("extra_img_source"))
                    .apply(RequestOptions.noTransformation());

            drawableRequestBuilder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    final Drawable drawable = (Drawable) resource;
                    imageView.setImageDrawable(drawable);
                    new Thread(new ShareImageTask(ZoomSharedActivity.this, extras, drawable)).start();
                    // Returning true tells Glide the result is handled, so Glide does not also set
                    // it on the target; that is why the drawable is set by hand above.
                    return true;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide handle the failure on the target as usual.
                    return false;
                }
            });

            drawableRequestBuilder.into(imageView);

        } else {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.shared, menu);

        MenuItem item = menu.findItem(R.id.menu_item_share);
        // ShareImageTask may run before or after this line; if it runs before, the share intent is
        // never set.
        shareProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(item);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the temporary PNG written for sharing; whether the delete succeeds is ignored.
        if (tempFile != null) {
            //noinspection ResultOfMethodCallIgnored
            tempFile.delete();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean toReturn;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                toReturn = true;
                break;
            default:
                toReturn = super.onOptionsItemSelected(item);
                break;
        }
        return toReturn;
    }

}
