package com.calrebex.myvector.storage;

/**
 * Answer of S3TransferManager.getPresignedUrl: whether the expense has a receipt image in the
 * bucket. It is called on the main thread.
 */
public interface ResultCallback {
    void onResult(boolean found);
}
