package com.calrebex.myvector.storage;

import com.amazonaws.AmazonClientException;

import timber.log.Timber;

/**
 * Started for each expense the list has removed: the expense's receipt image is no longer
 * reachable, so its object is deleted from the bucket and its local copy from the images folder.
 */
public class UrlFetchThread extends Thread {
    private final S3TransferManager transferManager;
    private final String key;

    public UrlFetchThread(S3TransferManager transferManager, String key) {
        this.transferManager = transferManager;
        this.key = key;
    }

    @Override
    public void run() {
        S3TransferManager.getImageFile(key, true).delete();
        try {
            transferManager.client().deleteObject(transferManager.bucket(), S3TransferManager.buildFileKey(key, true));
        } catch (AmazonClientException e) {
            Timber.e(e, "Receipt of %s not deleted", key);
        }
    }
}
