/*
 * Lazily creates one static Picasso instance that downloads through OkHttp and logs every failed
 * image load under the PICASSO tag. The first get call builds it from the context passed in; later
 * calls return the same instance and ignore their context.
 */
package com.calrebex.myvector.ui.news.news.adapter;

import android.content.Context;
import android.util.Log;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

public final class PicassoProvider {

    private static Picasso picasso = null;

    private PicassoProvider(Context context) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Picasso.Builder builder = new Picasso.Builder(context);
        OkHttpDownloader downloader = new OkHttpDownloader(okHttpClient);
        builder.downloader(downloader);
        Picasso.Listener errorListener = new Picasso.Listener() {
            @Override public void onImageLoadFailed(Picasso picasso, android.net.Uri uri, Exception exception) {
                Log.e("PICASSO", exception.toString());
            }
        };
        builder.listener(errorListener);

        // This static assignment is the constructor's only lasting effect; get discards the
        // provider object itself.
        picasso = builder.build();
    }

    public static Picasso get(Context context) {
        if (picasso == null) {
            new PicassoProvider(context);
        }
        return picasso;
    }
}
