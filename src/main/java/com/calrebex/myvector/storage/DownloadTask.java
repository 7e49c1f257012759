package com.calrebex.myvector.storage;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import timber.log.Timber;

/**
 * Downloads the URL given to execute into the public Downloads folder, under the last segment of
 * the URL's path, and hands the file's absolute path to onPostExecute, or null when anything
 * fails. Callers subclass it to react in onPreExecute and onPostExecute.
 */
public class DownloadTask extends AsyncTask<String, Void, String> {

    @Override
    protected String doInBackground(String... urls) {
        if (urls.length == 0 || urls[0] == null) {
            return null;
        }
        HttpURLConnection connection = null;
        File file = null;
        try {
            URL url = new URL(urls[0]);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() / 100 != 2) {
                Timber.e("Download of %s answered %d", urls[0], connection.getResponseCode());
                return null;
            }
            String name = Uri.parse(urls[0]).getLastPathSegment();
            if (name == null || name.isEmpty()) {
                name = "download";
            }
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            folder.mkdirs();
            file = new File(folder, name);
            S3TransferManager.copy(connection.getInputStream(), file);
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            Timber.e(e, "Download of %s failed", urls[0]);
            // A half-written file is not left behind.
            if (file != null) {
                file.delete();
            }
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
