/*
 * Tests the start-up update check against the published remote config. checkWithPublishedVersion
 * sets the config's android version, builds SplashActivity up to started, has VMRemoteConfig fetch
 * again and waits until the reply is posted without running it. It then resumes the activity and
 * runs the looper, so the reply is handled on a resumed activity, as at start-up, and returns the
 * latest dialog. A higher version must offer a download through a view intent, while version 1
 * must leave no showing dialog.
 */
package com.calrebex.myvector;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.calrebex.myvector.standins.StandIns;
import com.calrebex.myvector.ui.splash.SplashActivity;
import com.google.gson.JsonObject;
import com.ixsatec.vmremoteconfig.VMRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class UpdateCheckTest {

    /**
     * Set by each check; a test reads the activities it started from here.
     */
    private SplashActivity activity;

    /** Publishes androidVersion, runs the start-up check and returns the dialog shown, if any. */
    private Dialog checkWithPublishedVersion(int androidVersion) throws Exception {
        JsonObject config = StandIns.REMOTE_CONFIG.published();
        config.getAsJsonObject("android").addProperty("version", androidVersion);
        StandIns.REMOTE_CONFIG.publish(config);
        // Clearing the recorded dialogs keeps a dialog from earlier code from being returned as
        // this check's result.
        ShadowDialog.reset();

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create().start();
        shadowOf(Looper.getMainLooper()).idle();
        // As at start-up: the check begins while the first activity comes up, and its reply is
        // handled on the main thread once that activity is resumed.
        VMRemoteConfig.getInstance().setInitialized(false);
        VMRemoteConfig.initRemoteConfig(RuntimeEnvironment.getApplication(),
                "http://remote-config.example/apps/configs/remote-config.json");
        // The reply stays queued on the main looper until the resume below, which keeps the order
        // of steps at start-up.
        TestHost.awaitPosted();
        activity = splash.resume().get();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aHigherPublishedVersionOffersTheDownload() throws Exception {
        // A published version of 7 must bring a dialog that is showing.
        AlertDialog dialog = (AlertDialog) checkWithPublishedVersion(7);

        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The positive button must open the apk download address with ACTION_VIEW.
        assertEquals(Uri.parse("https://apps.company.example/android/myvector.apk"), view.getData());
    }

    @Test
    public void theInstalledVersionShowsNoDialog() throws Exception {
        Dialog dialog = checkWithPublishedVersion(1);

        // A dialog that exists but is not showing also passes.
        assertFalse(dialog != null && dialog.isShowing());
    }
}
