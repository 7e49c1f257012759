package com.calrebex.myvector.ui.gms.expenses.list.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.calrebex.myvector.storage.ResultCallback;

/**
 * Result callback to set the visibility for the camera icon in the adapter item.
 *
 */
final class CameraIconCallback implements ResultCallback {

    /**
     * Main adapter.
     */
    final ExpenseAdapter adapter;

    /**
     * {@link android.support.v7.widget.RecyclerView.ViewHolder} to update.
     */
    final RecyclerView.ViewHolder holder;

    /**
     * Item holder whose camera icon is updated.
     */
    final ExpenseAdapter.ItemViewHolder itemHolder;

    /**
     * Constructor for the callback.
     *
     * @param adapter    main adapter.
     * @param holder     {@link android.support.v7.widget.RecyclerView.ViewHolder} to update.
     * @param itemHolder holder casted to the item holder type to update icons for this item.
     */
    CameraIconCallback(final ExpenseAdapter adapter,
                       final RecyclerView.ViewHolder holder,
                       final ExpenseAdapter.ItemViewHolder itemHolder) {
        // The holder's item view context must be an Activity, because onResult casts it to post
        // the change on the UI thread.
        this.adapter = adapter;
        this.holder = holder;
        // itemHolder supplies the cameraIcon that CameraIconRunnable changes, while holder only
        // supplies the context.
        this.itemHolder = itemHolder;
    }

    /**
     * Set the visibility for the camera icon depending on the result from the callback. The status
     * for the button will be updated in the UI thread.
     *
     * @param found result from the callback indicating whether the camera icon should be visible.
     */
    @Override
    public void onResult(final boolean found) {
        ((Activity) holder.itemView.getContext()).runOnUiThread(
                new CameraIconRunnable(this, found));
    }
}
