package com.calrebex.myvector.storage;

import java.io.File;

/**
 * Receives the local file S3TransferManager.downloadFile wrote. It is called on the main thread,
 * and only when the download succeeded.
 */
public interface DownloadCallback {
    void onFileDownloaded(File file);
}
