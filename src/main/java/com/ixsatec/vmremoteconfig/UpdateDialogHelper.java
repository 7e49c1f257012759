/*
 * Compares the installed app's versionCode with the version in a config's android object. When the
 * remote one is higher, it shows a non-cancelable AlertDialog with a download button. The showing
 * flag and current dialog are static, so VMRemoteConfig can check for a pending dialog on resume,
 * dismiss it and build it again on the new activity. Both buttons clear the flag and the stored
 * dialog. When force is set, the negative button also ends the process.
 */
package com.ixsatec.vmremoteconfig;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.Log;

abstract class UpdateDialogHelper {

    /**
     * Set before the dialog is built and cleared by either button; VMRemoteConfig reads it on
     * resume to decide whether to rebuild the dialog.
     */
    private static boolean dialogShowing = false;
    private static boolean dialogEnabled = true;
    /**
     * The dialog currently on screen; dismissDialog relies on it being set whenever the flag is
     * true.
     */
    private static AlertDialog dialog = null;

    static void showUpdateDialogIfNeeded(final Context context, RemoteConfigResponse remoteConfigResponse) {

        final AndroidConfig androidConfig = remoteConfigResponse.android;
        int remoteVersionCode = androidConfig.version;
        final boolean force = androidConfig.force;

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            final int appVersionCode = pInfo.versionCode;

            int dialogTitleRes;
            int dialogMessageRes;

            // Force only chooses the title and message strings; the version comparison below still
            // decides whether anything is shown.
            if (force) {
                dialogTitleRes = R.string.error_title_force_update;
                dialogMessageRes = R.string.error_message_force_update;
            } else {
                dialogTitleRes = R.string.error_title_must_update;
                dialogMessageRes = R.string.error_message_must_update;
            }

            // Only a strictly higher remote code shows the dialog: installed 12 against remote 15
            // shows it, while 15 against 15 returns without touching the static state.
            if (appVersionCode < remoteVersionCode) {

                dialogShowing = true;

                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Both strings get the remote code first and the installed code second as format
                // arguments.
                builder.setTitle(context.getString(dialogTitleRes, remoteVersionCode, appVersionCode));
                builder.setMessage(context.getString(dialogMessageRes, remoteVersionCode, appVersionCode));
                builder.setPositiveButton(R.string.label_download, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the configured url with ACTION_VIEW. An AlertDialog closes itself
                        // after a button press, so only the stored reference and the flag are
                        // cleared here.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(androidConfig.url)));
                        UpdateDialogHelper.dialog = null;
                        UpdateDialogHelper.clearShowingFlag();
                    }
                });
                builder.setNegativeButton(R.string.label_not_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        UpdateDialogHelper.clearShowingFlag();
                        UpdateDialogHelper.dialog = null;

                        // In forced mode, declining exits the process instead of returning to the
                        // app.
                        if (force) {
                            System.exit(0);
                        }
                    }
                });

                // Not cancelable, so back presses and outside touches do not close it; only the
                // two buttons do.
                dialog = builder.setCancelable(false).create();
                dialog.show();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Version extract", "Version code fail", e);
        }
    }

    static boolean isDialogShowing() {
        return dialogShowing;
    }

    static void clearShowingFlag() {
        dialogShowing = false;
    }

    /**
     * Call this only after isDialogShowing returns true, since it dereferences the stored dialog.
     */
    static void dismissDialog() {
        dialog.dismiss();
        dialog = null;
    }
}
