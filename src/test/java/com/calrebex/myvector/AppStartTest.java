/*
 * Boots the app under AppTestRunner and checks that the Application builds its root dependency
 * graph, that the launcher intent opens the splash screen, and that the splash hands over to the
 * login form after a delay. The main looper's clock is advanced by hand, so the splash's timed
 * start is observed at chosen moments rather than in real time.
 */
package com.calrebex.myvector;

import android.content.Intent;
import android.os.Looper;

import com.calrebex.myvector.ui.login.LoginActivity;
import com.calrebex.myvector.ui.splash.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsTheSplashThenTheLoginFormWithTheRootGraphBuilt() throws Exception {
        // The component and module must already exist when the Application is created. The
        // preferences check confirms the component hands out the same SharedPreferences object the
        // app holds.
        App app = (App) RuntimeEnvironment.getApplication();
        assertNotNull(app.component);
        assertSame(app, app.appModule.app);
        assertSame(app.getComponent().getPreferencesManager().preferences, app.preferences.preferences);
        assertNotNull(app.getComponent().getSettingsLoader());
        assertNotNull(app.getComponent().getDetailService());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Idling 1900 ms and then 200 ms more brackets the splash delay: nothing has started at
        // 1900 ms, and login has started by 2100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertTrue(login.findViewById(R.id.et_username).isShown());
        assertTrue(login.findViewById(R.id.et_password).isShown());
    }
}
