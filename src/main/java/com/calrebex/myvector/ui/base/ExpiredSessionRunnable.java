/*
 * Shows a dialog saying the session has expired; its single button dismisses the dialog and calls
 * logout on the given activity. run builds and shows a dialog, so it must execute on that
 * activity's UI thread while the activity is still showing.
 */
package com.calrebex.myvector.ui.base;

import android.content.DialogInterface;

import com.calrebex.myvector.R;

public final class ExpiredSessionRunnable implements Runnable {
    final BaseActivity activity;

    public ExpiredSessionRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new android.support.v7.app.AlertDialog.Builder(activity) //
                .setTitle(activity.getString(R.string.expired_session_dialog_title)) //
                .setMessage(activity.getString(R.string.expired_session_dialog_message)) //
                .setPositiveButton(R.string.expired_session_dialog_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.logout();
                    }
                }).show();
    }
}
