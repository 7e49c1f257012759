/*
 * Carries a receipt-image check result to the adapter activity's UI thread, where
 * CameraIconRunnable sets the row's camera icon.
 */
package com.calrebex.myvector.ui.gms.expenses.pdf.dialog.adapter;

import com.calrebex.myvector.storage.ResultCallback;

final class CameraIconCallback implements ResultCallback {
    final AcceptedExpenseAdapter adapter;
    final AcceptedExpenseAdapter.ItemViewHolder itemHolder;

    CameraIconCallback(AcceptedExpenseAdapter adapter, AcceptedExpenseAdapter.ItemViewHolder itemViewHolder) {
        this.adapter = adapter;
        this.itemHolder = itemViewHolder;
    }

    @Override
    public void onResult(boolean result) {
        // runOnUiThread runs the runnable at once when already on the UI thread, and queues it
        // otherwise.
        this.adapter.activity.runOnUiThread(new CameraIconRunnable(this, result));
    }
}
