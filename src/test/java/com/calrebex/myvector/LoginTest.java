/*
 * Tests the login screen through its own fields and button, and gives other test classes a way to
 * start with a session. logIn builds LoginActivity, types a user name and password and clicks the
 * button without waiting. loggedIn waits until the application starts another activity and returns
 * that intent. The tests check the screen that opens next, the session flags and user name in
 * PreferenceStore and the password saved in serialized form, or the message shown after a wrong
 * password.
 */
package com.calrebex.myvector;

import android.content.Intent;
import android.widget.EditText;

import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.ui.login.LoginActivity;
import com.calrebex.myvector.ui.main.MainActivity;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class LoginTest {

    /**
     * Returns right after the click; the login reply comes later, so callers must wait for its
     * effects themselves.
     */
    static LoginActivity logIn(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(username);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /**
     * Logs in as a stand-in user (ana.garcia, or the user and password given) and returns the
     * intent of the screen that opens.
     */
    public static Intent loggedIn(String... userAndPassword) throws Exception {
        // With no arguments the default user and its password are used; otherwise the first two
        // elements are used, so passing a single element throws ArrayIndexOutOfBoundsException.
        if (userAndPassword.length == 0) {
            logIn("ana.garcia", "Vector#2026");
        } else {
            logIn(userAndPassword[0], userAndPassword[1]);
        }
        // peek leaves the intent in the queue while polling, and getNextStartedActivity then takes
        // and returns it.
        TestHost.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void rightPasswordOpensTheMainScreenWithTheSessionsKept() throws Exception {
        Intent next = loggedIn();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        PreferenceStore store = ((App) RuntimeEnvironment.getApplication()).getComponent().getPreferencesManager();
        // The default false means a missing key fails the test just as a false value does.
        assertTrue(store.get2("GMS_COOKIE_AVAILABLE", false));
        assertTrue(store.get2("INTRANET_COOKIE_AVAILABLE", false));
        assertEquals("ana.garcia", store.getUsername());
        // CONTROL_CODE holds the password serialized as a byte array; it is read back and compared
        // with the UTF-8 bytes of the password that was typed.
        byte[] password = store.serializer.deserialize(store.preferences.getString("CONTROL_CODE", null), byte[].class);
        assertArrayEquals("Vector#2026".getBytes(StandardCharsets.UTF_8), password);
    }

    @Test
    public void wrongPasswordShowsTheMessageAndStaysOnLogin() throws Exception {
        LoginActivity login = logIn("ana.garcia", "wrong");
        String message = login.getString(R.string.login_wrong_username_or_password);

        TestHost.await(() -> TestHost.visibleTexts(login).contains(message));
        // A wrong password starts no activity and leaves the password field empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals("", ((EditText) login.findViewById(R.id.et_password)).getText().toString());
    }
}
