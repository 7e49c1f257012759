/*
 * Checks the Settings screen, reached through the main toolbar's settings item, and the About
 * screen it leads to. openSettings builds the main screen, clicks the item and builds
 * SettingsActivity from the captured intent; tapRow clicks a preference row and returns the next
 * started intent, which is null for rows that only change a setting. logOut taps the log-out row
 * and answers the confirmation dialog. Tests read results back from the default shared
 * preferences, the app's PreferenceStore, the push library's subscribed flag and the last recorded
 * analytics event.
 */
package com.calrebex.myvector.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.calrebex.myvector.App;
import com.calrebex.myvector.AppTestRunner;
import com.calrebex.myvector.LoginTest;
import com.calrebex.myvector.R;
import com.calrebex.myvector.TestHost;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.ui.login.LoginActivity;
import com.calrebex.myvector.ui.main.MainActivity;
import com.calrebex.myvector.ui.settings.SettingsActivity;
import com.calrebex.myvector.ui.settings.about.AboutActivity;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SettingsTest {


    /** Opens Settings from the main screen's toolbar gear. */
    static SettingsActivity openSettings() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The shadow's clickMenuItem routes the click through the activity's options-item
        // handling, as a toolbar tap would.
        shadowOf(main).clickMenuItem(R.id.settings_action);
        Intent opened = shadowOf(main).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
        TestHost.await(() -> true);
        return settings;
    }

    /** Taps a row of the preference list: 0 push, 1 about, 2 other apps, 3 share. */
    static Intent tapRow(SettingsActivity settings, int row) {
        ListView list = settings.findViewById(android.R.id.list);
        // The row must be laid out for getChildAt to return it, so only rows on screen can be
        // tapped this way.
        list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void thePushToggleIsStoredAndReachesThePushService() throws Exception {
        SettingsActivity settings = openSettings();
        // Push starts on, so the first tap turns it off and the second turns it back on.
        tapRow(settings, 0);
        assertFalse(OneSignal.subscribed);
        // Default true makes this fail if the key was never written, so the tap must have stored
        // false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("KEY_PUSH_NOTIFICATIONS", true));
        tapRow(settings, 0);
        assertTrue(OneSignal.subscribed);
        PreferenceStore store = ((App) RuntimeEnvironment.getApplication()).getComponent().getPreferencesManager();
        // Default false here likewise proves true was written; the same key is read this time
        // through the app's PreferenceStore.
        assertTrue(store.get2("KEY_PUSH_NOTIFICATIONS", false));
    }

    @Test
    public void aboutShowsTheVersionAndContactOpensAMailChooser() throws Exception {
        Intent opened = tapRow(openSettings(), 1);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, opened).setup().get();
        assertEquals("Versión 1.3.2", ((TextView) about.findViewById(R.id.tv_appversion)).getText().toString());

        about.findViewById(R.id.tv_contact).performClick();
        Intent chooser = shadowOf(about).getNextStartedActivity();
        // A chooser carries the real intent in EXTRA_INTENT, so the mail intent is unwrapped from
        // there.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getScheme());
        // For a mailto URI the scheme-specific part is the bare address.
        assertEquals("myvector@example.com", mail.getData().getSchemeSpecificPart());
    }

    @Test
    public void otherAppsOpensTheStoreAndShareSendsTheText() throws Exception {
        SettingsActivity settings = openSettings();
        Intent store = tapRow(settings, 2);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The data is the store's developer page, with the developer name percent-encoded and a
        // language parameter.
        assertEquals("https://play.google.com/store/apps/developer?id=Example%20Developer&hl=es", store.getDataString());

        Intent share = tapRow(settings, 3);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Compared with the string resource, so the check follows whatever text the resource
        // holds.
        assertEquals(settings.getString(R.string.settings_about_share_text), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Taps "log out", then a button of the question it asks. */
    void logOut(SettingsActivity settings, int button) {
        settings.findViewById(R.id.rl_log_out).performClick();
        // The dialog appears only after pending work runs, so settle comes before getLatestDialog.
        TestHost.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        TestHost.settle();
    }

    @Test
    public void logOutAsksThenClearsTheSessionsAndOpensLogin() throws Exception {
        // Marks a session as logged in, which sets both cookie flags checked below.
        LoginTest.loggedIn();
        SettingsActivity settings = openSettings();
        PreferenceStore store = ((App) RuntimeEnvironment.getApplication()).getComponent().getPreferencesManager();
        // Cancelling leaves both flags true and the screen open.
        logOut(settings, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(store.get2("GMS_COOKIE_AVAILABLE", false) && store.get2("INTRANET_COOKIE_AVAILABLE", false));
        assertFalse(settings.isFinishing());

        // Confirming clears both flags, starts login with the EXIT extra set, finishes Settings
        // and records a logout event.
        logOut(settings, DialogInterface.BUTTON_POSITIVE);
        assertFalse(store.get2("GMS_COOKIE_AVAILABLE", false));
        assertFalse(store.get2("INTRANET_COOKIE_AVAILABLE", false));
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("EXIT", false));
        assertTrue(settings.isFinishing());
        // The logout event must be the most recent one recorded, not merely present.
        Object event = Answers.getInstance().events.get(Answers.getInstance().events.size() - 1);
        assertEquals("logout", ((CustomEvent) event).name);
    }

    @Test
    public void homeOpensTheMainScreenAndUpGoesBack() throws Exception {
        // Built with no intent; the home icon's start is read from the application's shadow rather
        // than the activity's.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.iv_home).performClick();
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        // android.R.id.home is the toolbar's up button, and selecting it finishes About.
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }
}
