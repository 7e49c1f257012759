/*
 * Shows the held row's camera icon when its receipt image was found, and hides it otherwise.
 */
package com.calrebex.myvector.ui.gms.expenses.pdf.dialog.adapter;

import android.view.View;

final class CameraIconRunnable implements Runnable {
    final CameraIconCallback callback;
    final boolean result;

    CameraIconRunnable(CameraIconCallback callback, boolean result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift.
        this.callback.itemHolder.cameraIcon.setVisibility(this.result ? View.VISIBLE : View.INVISIBLE);
    }
}
