/*
 * Tests what happens when the GMS session ends after login. Each test logs in, opens the main
 * screen, and has the server expire that user's session. listThisMonthsExpenses then sends the
 * same controller and method call the expense list uses through the app's action service, and
 * waits on the results and error fields that its callback fills. When the re-login succeeds, the
 * data arrives with no dialog; when the server-side password has changed, no results arrive and
 * the expired-session dialog leads to LoginActivity with EXIT set.
 */
package com.calrebex.myvector;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.calrebex.myvector.domain.callback2.ListCallback;
import com.calrebex.myvector.domain.query.WeekReportRequest;
import com.calrebex.myvector.domain.response.ActionResult;
import com.calrebex.myvector.standins.StandIns;
import com.calrebex.myvector.standins.Users;
import com.calrebex.myvector.ui.login.LoginActivity;
import com.calrebex.myvector.ui.main.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SessionExpiryTest {
    /**
     * Null until onResults runs; JUnit makes a new instance for each test, so each test starts
     * with it null.
     */
    private List<ActionResult> results;
    /**
     * Stays null unless onProgress is called; the wait ends on either field being set.
     */
    private Integer error;

    /** Asks GMS for this month's expenses, as the expense list does, and waits for the answer. */
    private void listThisMonthsExpenses() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar from = Calendar.getInstance();
        from.set(Calendar.DAY_OF_MONTH, 1);
        Calendar to = (Calendar) from.clone();
        // Covers the whole current month: from day 1 to getActualMaximum, so a 30-day month runs
        // from the 1st to the 30th, in yyyy-MM-dd form.
        to.set(Calendar.DAY_OF_MONTH, to.getActualMaximum(Calendar.DAY_OF_MONTH));
        ((App) RuntimeEnvironment.getApplication()).getComponent().getActionService().requestAction(
                "imputacionGastoController", "list",
                new WeekReportRequest(day.format(from.getTime()), day.format(to.getTime())),
                new ListCallback<ActionResult>() {
                    @Override
                    public void onProgress(int message) {
                        // Any progress message is recorded as the error, which also ends the wait
                        // in listThisMonthsExpenses.
                        error = message;
                    }

                    @Override
                    public void onResults(List<ActionResult> list) {
                        results = list;
                    }
                });
        TestHost.await(() -> results != null || error != null);
    }

    /** Logs in and opens the main screen, where the session then expires. */
    private static void onTheMainScreenWhenTheSessionExpires() throws Exception {
        // The main screen is opened with the intent that login started, as it would be after
        // logging in.
        Robolectric.buildActivity(MainActivity.class, LoginTest.loggedIn()).setup();
        // Only the server's session is ended; the app still holds its cookies, so its next call
        // meets an expired session.
        StandIns.GMS.sessions.expire("ana.garcia");
    }

    @Test
    public void anExpiredGmsSessionIsRenewedSilentlyAndTheCallsDataArrives() throws Exception {
        onTheMainScreenWhenTheSessionExpires();

        listThisMonthsExpenses();

        assertNull(error);
        assertEquals("list", results.get(0).method);
        assertFalse(results.get(0).result.records.isEmpty());
        // A silent renewal must show no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aFailedReloginShowsTheExpiredSessionDialogThatLeadsToLogin() throws Exception {
        onTheMainScreenWhenTheSessionExpires();
        Users.User user = Users.find("ana.garcia");
        // Changing the user's password on the server makes the app's automatic re-login with its
        // saved password fail.
        user.password = "changed elsewhere";
        try {
            listThisMonthsExpenses();
        } finally {
            // Restored in finally so that later tests, which log in with the original password,
            // still work if the wait throws.
            user.password = "Vector#2026";
        }

        // A failed re-login must deliver no results.
        assertNull(results);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The dialog's positive button opens LoginActivity with EXIT set to true.
        assertTrue(login.getBooleanExtra("EXIT", false));
    }
}
