/*
 * Drives the main screen's four tabs, each showing a menu list inside a pager page. menu selects a
 * tab and finds its page fragment by the tag a fragment pager adapter gives it; labels reads the
 * rows currently laid out; tap combines both to click a row and return the intent it started. drag
 * sends a synthetic finger gesture and lets a second of main-looper time pass so any snap
 * animation ends. Tests cover the entries per tab, in-app and external targets, and how a drag
 * rotates a menu.
 */
package com.calrebex.myvector.main;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calrebex.myvector.AppTestRunner;
import com.calrebex.myvector.R;
import com.calrebex.myvector.TestHost;
import com.calrebex.myvector.ui.base.AnimatedMenuFragment;
import com.calrebex.myvector.ui.directory.search.DirectorySearchActivity;
import com.calrebex.myvector.ui.main.MainActivity;
import com.calrebex.myvector.ui.news.NewsActivity;
import com.calrebex.myvector.ui.outlook.mail.OutlookMailActivity;
import com.calrebex.myvector.ui.profile.ProfileActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MainScreenTest {
    /**
     * Rebuilt by openMainScreen before every test, so no tab selection carries over.
     */
    private MainActivity main;

    @Before
    public void openMainScreen() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a tab and returns the list of its menu. */
    RecyclerView menu(int tab) throws Exception {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(tab).select();
        TestHost.await(() -> true);
        // FragmentPagerAdapter tags its pages "android:switcher:" plus the pager id, a colon and
        // the position, so tab 2 gives "android:switcher:<vp_container id>:2"; the page exists
        // only once the pager has created it, which is why the tab is selected first.
        String page = "android:switcher:" + R.id.vp_container + ":" + tab;
        return ((AnimatedMenuFragment) main.getSupportFragmentManager().findFragmentByTag(page)).getRecyclerView();
    }

    static List<String> labels(RecyclerView menu) {
        List<String> labels = new ArrayList<>();
        // Only attached children are read, so the list holds what the RecyclerView has laid out,
        // in screen order, not the adapter's full data.
        for (int i = 0; i < menu.getChildCount(); i++) {
            labels.add(((TextView) menu.getChildAt(i).findViewById(R.id.menu_vector_label)).getText().toString());
        }
        return labels;
    }

    /** Taps the entry of a tab's menu and returns what it started. */
    Intent tap(int tab, String label) throws Exception {
        RecyclerView menu = menu(tab);
        // indexOf gives -1 when the label is not shown, getChildAt(-1) then returns null, and the
        // click throws.
        menu.getChildAt(labels(menu).indexOf(label)).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Row heights differ by state; the first row's image is taller than the others, which is how
     * the expanded entry is told apart.
     */
    static int pictureHeight(RecyclerView menu, int row) {
        return menu.getChildAt(row).findViewById(R.id.menu_vector_image).getHeight();
    }

    /** A finger drag over the menu, upwards by dy pixels (downwards if negative). */
    static void drag(View view, int dy) {
        // All events share down time t and are spaced 10 ms apart, ending with the lift at t + 60.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            // For dy = 120 the five moves sit 24, 48, 72, 96 and 120 pixels above the centre, so a
            // positive dy drags upwards.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - dy * i / 5f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void eachTabShowsItsEntries() throws Exception {
        List<List<String>> entries = Arrays.asList(
                Arrays.asList("Imputación de horas", "Imputación de gastos", "Mi perfil"),
                Arrays.asList("Agenda", "Directorio"),
                Arrays.asList("VectorTalk", "Correo", "Vector Share"),
                Arrays.asList("Lynda", "Noticias", "Offering", "Radar"));
        TabLayout tabs = main.findViewById(R.id.tabs);
        // The loop below assumes exactly four tabs, matching the four expected entry lists.
        assertEquals(4, tabs.getTabCount());
        for (int tab = 0; tab < 4; tab++) {
            assertNotNull(tabs.getTabAt(tab).getIcon());
            List<String> shown = labels(menu(tab));
            assertEquals(entries.get(tab).size(), shown.size());
            // Order is not checked; the size check catches extra or missing rows that comparing
            // sets alone would hide.
            assertEquals(new HashSet<>(entries.get(tab)), new HashSet<>(shown));
        }
    }

    @Test
    public void tappingAnInAppEntryStartsItsScreen() throws Exception {
        assertEquals(ProfileActivity.class.getName(), tap(0, "Mi perfil").getComponent().getClassName());
        assertEquals(DirectorySearchActivity.class.getName(), tap(1, "Directorio").getComponent().getClassName());
        assertEquals(OutlookMailActivity.class.getName(), tap(2, "Correo").getComponent().getClassName());
        assertEquals(NewsActivity.class.getName(), tap(3, "Noticias").getComponent().getClassName());
    }

    @Test
    public void anExternalEntryOpensItsAppOrElseItsStorePage() throws Exception {
        // With the chat app not installed, the tap yields a store details intent for its package
        // instead of a launch.
        assertEquals("market://details?id=com.calrebex.vectortalk", tap(2, "VectorTalk").getDataString());

        PackageInfo lynda = new PackageInfo();
        lynda.packageName = "com.lynda.android.root";
        // Installing the package and registering a launcher activity for it lets the package
        // manager resolve a launch intent, so the tap now targets that component instead of the
        // store.
        shadowOf(main.getPackageManager()).installPackage(lynda);
        ComponentName home = new ComponentName(lynda.packageName, lynda.packageName + ".Home");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(home);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(home, launcher);
        assertEquals(home, tap(3, "Lynda").getComponent());
    }

    @Test
    public void draggingStepsTheMenuOneEntryForwardOrBack() throws Exception {
        RecyclerView menu = menu(3);
        assertEquals("Lynda", labels(menu).get(0));
        // Row 0 is the expanded entry, taller than row 1.
        int expanded = pictureHeight(menu, 0);
        assertTrue(expanded > pictureHeight(menu, 1));

        drag(menu, 120);
        // An upward drag steps the list once: the first entry moves to the end rather than
        // scrolling away, and the new first row takes the expanded height.
        assertEquals(Arrays.asList("Noticias", "Offering", "Radar", "Lynda"), labels(menu));
        assertEquals(expanded, pictureHeight(menu, 0));
        // A downward drag of the same size undoes the step exactly.
        drag(menu, -120);
        assertEquals(Arrays.asList("Lynda", "Noticias", "Offering", "Radar"), labels(menu));
        assertEquals(expanded, pictureHeight(menu, 0));

        // with animations off a drag does not step, and leaves the menu working
        Settings.Global.putFloat(main.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0);
        // With the animator duration scale at zero, the same drag leaves Lynda first.
        drag(menu, 120);
        assertEquals("Lynda", labels(menu).get(0));
        // Row 1 is Noticias after the earlier steps were undone, so this click starts the news
        // screen.
        menu.getChildAt(1).performClick();
        assertEquals(NewsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The tap started exactly one activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
