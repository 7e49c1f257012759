package com.calrebex.myvector.ui.gms.expenses.list.adapter;

import android.view.View;

/**
 * Task that updates the camera icon in the adapter item.
 *
 */
final class CameraIconRunnable implements Runnable {

    /**
     * Callback that requested the task.
     */
    final CameraIconCallback callback;
    /**
     * Visible status for the icon.
     */
    final boolean visible;

    /**
     * Constructor for the {@link Runnable}.
     *
     * @param callback callback that requested the task.
     * @param visible  visible status for the icon.
     */
    CameraIconRunnable(final CameraIconCallback callback, final boolean visible) {
        this.callback = callback;
        this.visible = visible;
    }

    /**
     * Set the visibility for the camera icon based on the boolean previously defined for the task.
     */
    @Override
    public void run() {
        // INVISIBLE rather than GONE keeps the icon's space in the row, so the layout does not
        // shift when found is false.
        callback.itemHolder.cameraIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
