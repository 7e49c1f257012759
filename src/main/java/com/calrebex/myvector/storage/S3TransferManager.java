package com.calrebex.myvector.storage;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.S3Object;
import com.calrebex.myvector.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * Receipt and profile photos: the local image files, and their copies in the S3 bucket. One
 * instance is shared, so the path a picker sets in imagePath is the one the screen reads.
 */
public class S3TransferManager {
    private static S3TransferManager instance;
    /** Where photos (true) and downloaded documents (false) are kept. */
    static File imagesDir;
    static File documentsDir;

    final Context context;
    final PreferenceStore preferenceStore;
    /** The photo being taken or chosen, until it is uploaded. */
    public String imagePath;

    S3TransferManager(Context context, PreferenceStore preferenceStore) {
        this.context = context.getApplicationContext();
        this.preferenceStore = preferenceStore;
        imagesDir = this.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        documentsDir = this.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    public static synchronized S3TransferManager getInstance(Context context, PreferenceStore preferenceStore) {
        if (instance == null) {
            instance = new S3TransferManager(context, preferenceStore);
        }
        return instance;
    }

    public static S3TransferManager create(Context context, PreferenceStore preferenceStore) {
        return getInstance(context, preferenceStore);
    }

    /** The local file called name, among the photos (image) or the documents. */
    public static File getImageFile(String name, boolean image) {
        File dir = image ? imagesDir : documentsDir;
        dir.mkdirs();
        return new File(dir, name);
    }

    /** A new, empty photo file; its path becomes imagePath. */
    public File createImageFile(Activity activity) throws IOException {
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        imagesDir.mkdirs();
        File file = File.createTempFile("JPEG_" + stamp + "_", ".jpg", imagesDir);
        imagePath = file.getAbsolutePath();
        return file;
    }

    /** Writes bitmap to a new photo file as a JPEG. */
    public File saveBitmap(Context context, Bitmap bitmap) throws IOException {
        File file = createImageFile(null);
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return file;
    }

    /** The file path behind a picked image's uri, copying the content when it has none. */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst() && cursor.getString(0) != null) {
                    return cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        try {
            File file = getImageFile("picked_" + System.currentTimeMillis() + ".jpg", true);
            copy(context.getContentResolver().openInputStream(uri), file);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    static void copy(InputStream in, File to) throws IOException {
        OutputStream out = null;
        try {
            out = new FileOutputStream(to);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
            if (out != null) {
                out.close();
            }
        }
    }

    // ---- the S3 bucket (settings in res/values/expenses.xml) ----

    private static final String IMAGES_PREFIX = "images/";
    private static final String DOCUMENTS_PREFIX = "documents/";

    private AmazonS3Client client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The object key of an expense's receipt image (image) or of a document called id. */
    public static String buildFileKey(String id, boolean image) {
        return (image ? IMAGES_PREFIX : DOCUMENTS_PREFIX) + id;
    }

    String bucket() {
        return context.getString(R.string.s3_bucket);
    }

    synchronized AmazonS3Client client() {
        if (client == null) {
            client = new AmazonS3Client(new BasicAWSCredentials(
                    context.getString(R.string.s3_access_key), context.getString(R.string.s3_secret_key)));
            client.setRegion(Region.getRegion(context.getString(R.string.s3_region)));
        }
        return client;
    }

    /**
     * Tells callback (on the main thread) whether the expense key has a receipt image in the
     * bucket, i.e. whether a URL to it can be handed out.
     */
    public void getPresignedUrl(final String key, final ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean found;
                try {
                    found = client().doesObjectExist(bucket(), buildFileKey(key, true));
                } catch (AmazonClientException e) {
                    Timber.e(e, "Receipt of %s not checked", key);
                    found = false;
                }
                final boolean result = found;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        }).start();
    }

    /**
     * Downloads the object key (see buildFileKey) to its local file, getImageFile(id, image), and
     * hands that file to callback on the main thread. A failed download is only logged.
     */
    public void downloadFile(final String key, final DownloadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean image = key.startsWith(IMAGES_PREFIX);
                final File file = getImageFile(key.substring((image ? IMAGES_PREFIX : DOCUMENTS_PREFIX).length()), image);
                try {
                    S3Object object = client().getObject(bucket(), key);
                    copy(object.getObjectContent(), file);
                } catch (AmazonClientException | IOException e) {
                    Timber.e(e, "%s not downloaded", key);
                    file.delete();
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFileDownloaded(file);
                    }
                });
            }
        }).start();
    }

    /**
     * Uploads the photo at path as the receipt image of the expense key. The photo is first copied
     * to the expense's local image file, here and now, so the caller may delete path at once; the
     * upload itself runs in the background.
     */
    public void uploadImage(String path, final String key) {
        final File file = getImageFile(key, true);
        try {
            if (!file.getAbsolutePath().equals(new File(path).getAbsolutePath())) {
                copy(new FileInputStream(path), file);
            }
        } catch (IOException e) {
            Timber.e(e, "Receipt of %s not stored", key);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    client().putObject(bucket(), buildFileKey(key, true), file);
                } catch (AmazonClientException e) {
                    Timber.e(e, "Receipt of %s not uploaded", key);
                }
            }
        }).start();
    }

    /**
     * Copies a picked photo (src) to dst, the photo file made by createImageFile, i.e. imagePath,
     * which is uploaded once the expense is saved.
     */
    public void copyAndUpload(File src, File dst) throws IOException {
        copy(new FileInputStream(src), dst);
        imagePath = dst.getAbsolutePath();
    }
}
