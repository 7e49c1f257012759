/*
 * Download callback that shows the downloaded file on the presenter's host screen.
 */
package com.calrebex.myvector.ui.gms.expenses.add;

import com.calrebex.myvector.storage.DownloadCallback;

import java.io.File;

final class FileSelectedCallback implements DownloadCallback {

    final ExpenseAddPresenter presenter;

    FileSelectedCallback(ExpenseAddPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFileDownloaded(File file) {
        presenter.host.showFile(file);
    }
}
