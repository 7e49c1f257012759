/*
 * Checks that three main-menu entries each open a screen hosting a web view that loads its site,
 * carries a script built for the logged-in user, shows the loading bar until a page finishes, and
 * then runs that script. openFromMenu builds a logged-in main screen, finds the entry by walking
 * the view tree with clickLabel, and builds whatever activity the tap started. webViewLoading and
 * finishPage bracket the loading phase: the first checks the bar is up, the second drives the web
 * view client by hand and advances the main looper so the bar can hide.
 */
package com.calrebex.myvector;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.calrebex.myvector.ui.main.MainActivity;
import com.calrebex.myvector.ui.outlook.agenda.OutlookAgendaActivity;
import com.calrebex.myvector.ui.outlook.agenda.OutlookWebView;
import com.calrebex.myvector.ui.outlook.mail.OutlookMailActivity;
import com.calrebex.myvector.ui.outlook.mail.OutlookMailWebView;
import com.calrebex.myvector.ui.rocketchat.RocketchatActivity;
import com.calrebex.myvector.ui.rocketchat.RocketchatWebView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class WebViewsTest {

    /** Logs in, taps the main menu entry labelled label and opens the screen it starts. */
    static Activity openFromMenu(int label) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, LoginTest.loggedIn()).setup().get();
        // The boolean result is ignored; if no label matches, nothing is started,
        // getNextStartedActivity returns null and the next line fails with a NullPointerException
        // rather than an assertion.
        clickLabel(main.getWindow().getDecorView(), main.getString(label));
        Intent next = shadowOf(main).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Depth-first search that stops at the first match; a view with the menu label id and equal
     * text has its parent clicked, so the click reaches the row holding the label rather than the
     * label itself. The instanceof test in the loop condition ends the loop at once for leaf
     * views.
     */
    private static boolean clickLabel(View view, String label) {
        if (view.getId() == R.id.menu_vector_label && label.equals(((TextView) view).getText().toString())) {
            return ((View) view.getParent()).performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickLabel(((ViewGroup) view).getChildAt(i), label)) {
                return true;
            }
        }
        return false;
    }

    /** The screen's web view, with the loading bar shown until its page finishes. */
    private static WebView webViewLoading(Activity screen, int frame) {
        // The web view is read as child 0 of the frame, so the screen must add it first.
        WebView webView = (WebView) ((ViewGroup) screen.findViewById(frame)).getChildAt(0);
        // Right after setup no page has been reported finished, so the bar must still be visible.
        assertTrue(screen.findViewById(R.id.pb_login).isShown());
        return webView;
    }

    private static void finishPage(Activity screen, WebView webView, String url) {
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        // Two seconds of main-looper time let any work that onPageFinished posted, delayed or not,
        // run before the bar is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(screen.findViewById(R.id.pb_login).isShown());
    }

    @Test
    public void mailOpensOutlookAndSignsInOnItsPage() throws Exception {
        Activity screen = openFromMenu(R.string.menu_item_email);
        OutlookMailWebView webView = (OutlookMailWebView) webViewLoading(screen, R.id.fm_outlook_section);

        assertTrue(screen instanceof OutlookMailActivity);
        assertEquals("https://mail.corp.example/", shadowOf(webView).getLastLoadedUrl());
        // The user name must appear inside the script as a quoted string literal.
        assertTrue(webView.script.toString().contains("\"ana.garcia\""));
        // A single reload is expected after setup, not zero or two.
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        finishPage(screen, webView, "https://mail.corp.example/owa/auth/logon.aspx");
        // The last evaluated JavaScript must equal the whole script, so the finished page received
        // it unchanged.
        assertEquals(webView.script.toString(), shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void agendaOpensTheCalendarOfTheMailHost() throws Exception {
        Activity screen = openFromMenu(R.string.menu_item_agenda);
        OutlookWebView webView = (OutlookWebView) webViewLoading(screen, R.id.fm_outlook_section);

        assertTrue(screen instanceof OutlookAgendaActivity);
        // The agenda loads the calendar route on the same host the mail screen uses.
        assertEquals("https://mail.corp.example/owa/#path=/calendar", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.script.toString().contains("\"ana.garcia\""));
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        finishPage(screen, webView, "https://mail.corp.example/owa/auth/logon.aspx");
        assertEquals(webView.script.toString(), shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void vectorShareOpensTheChatAndLogsInOnItsHomePage() throws Exception {
        Activity screen = openFromMenu(R.string.menu_item_vector_share);
        RocketchatWebView webView = (RocketchatWebView) webViewLoading(screen, R.id.fm_rocketchat);

        assertTrue(screen instanceof RocketchatActivity);
        assertEquals("https://chat.example", shadowOf(webView).getLastLoadedUrl());
        // This web view keeps its login script in a field named url, and that is what gets
        // evaluated after the page finishes.
        assertTrue(webView.url.toString().contains("\"ana.garcia\""));
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        finishPage(screen, webView, "https://chat.example/home");
        assertEquals(webView.url.toString(), shadowOf(webView).getLastEvaluatedJavascript());
    }
}
