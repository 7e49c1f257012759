/*
 * Drives the header image for ExpenseDetailView through S3TransferManager. loadHeaderImage asks
 * for a presigned URL for the expense title. On success it calls the view's downloadHeaderImage,
 * and the activity then asks for permission and calls back into downloadHeaderImage here. On
 * failure it calls hideImageHeader. downloadHeaderImage fetches the file under
 * buildFileKey(imageKey, true) and hands it to showHeaderImage. view comes from
 * ViewBoundPresenter, which is built around the activity.
 */
package com.calrebex.myvector.ui.gms.expenses.detail;

import com.calrebex.myvector.schedule.Event;
import com.calrebex.myvector.storage.DownloadCallback;
import com.calrebex.myvector.storage.ResultCallback;
import com.calrebex.myvector.storage.S3TransferManager;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;

import java.io.File;

public final class ExpenseDetailPresenter extends ViewBoundPresenter<ExpenseDetailView> {

    /**
     * Supplied by the constructor, and the only source of both the URL check and the file
     * download.
     */
    S3TransferManager repository;

    public ExpenseDetailPresenter(ExpenseDetailActivity activity, S3TransferManager s3TransferManager) {
        super(activity);
        this.repository = s3TransferManager;
    }

    // Downloads the header image on success, hides the header otherwise
    void loadHeaderImage(final Event expense) {
        repository.getPresignedUrl(expense.title, new ResultCallback() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    view.downloadHeaderImage(expense.title);
                } else {
                    view.hideImageHeader();
                }
            }
        });
    }

    void downloadHeaderImage(String imageKey) {
        // The key passed in is first turned into a storage file key with the flag set to true, and
        // the downloaded File goes straight to the view.
        repository.downloadFile(S3TransferManager.buildFileKey(imageKey, true), new DownloadCallback() {
            @Override
            public void onFileDownloaded(File file) {
                view.showHeaderImage(file);
            }
        });
    }
}
