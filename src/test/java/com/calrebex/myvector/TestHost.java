package com.calrebex.myvector;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v4.content.FileProvider;

import com.calrebex.myvector.standins.StandIns;
import com.calrebex.myvector.storage.S3TransferManager;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests need of the host around the app: the stand-in servers, Retrofit delivering its
 * callbacks on the main thread as it does on a device, and waiting for replies.
 */
public final class TestHost {
    private static boolean prepared;

    private TestHost() {
    }

    /**
     * Runs in the test's sandbox before the application starts. Robolectric starts each test as a
     * new app process, but statics outlive it: the photo folders that S3TransferManager and the file
     * provider keep from an earlier test's app are dropped. Once per sandbox, the stand-ins start,
     * and Retrofit, which picks its platform once from java.vm.name, is made to see Android's
     * ("Dalvik"), so that enqueue() callbacks reach the main looper, while OkHttp, set up first,
     * keeps the JVM's TLS.
     */
    public static synchronized void prepare() throws Exception {
        Field helper = S3TransferManager.class.getDeclaredField("instance");
        Field roots = FileProvider.class.getDeclaredField("sCache");
        helper.setAccessible(true);
        roots.setAccessible(true);
        helper.set(null, null);
        ((Map<?, ?>) roots.get(null)).clear();
        if (prepared) {
            return;
        }
        StandIns.start();
        Class.forName("okhttp3.internal.platform.Platform");
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        prepared = true;
    }

    /** After each test: runs what the screens left posted (ButterKnife re-enables clicks so). */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until condition holds (replies arrive on other threads), or fails. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Waits, without running it, until a reply has been posted to the main looper. */
    public static void awaitPosted() throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for a reply");
            }
            Thread.sleep(10);
        }
    }

    /** The texts the user sees on the activity's window, top to bottom. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                texts.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
