/*
 * Maps each launcher constant to what it opens. Ten constants start an in-app activity with an
 * explicit Intent built from the caller's Context. Three constants pass a package name and a store
 * URI to openAppOrStore, which launches the external app if it is installed and otherwise opens
 * its store listing. Each constant supplies its own body for the abstract open(), so callers can
 * pick a constant by value and call open() without branching. Adding a constant requires an open()
 * implementation.
 */
package com.calrebex.myvector.model.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.calrebex.myvector.ui.bot.RoomActivity;
import com.calrebex.myvector.ui.directory.search.DirectorySearchActivity;
import com.calrebex.myvector.ui.gms.expenses.list.ExpensesListActivity;
import com.calrebex.myvector.ui.gms.hour.list.HoursListActivity;
import com.calrebex.myvector.ui.news.NewsActivity;
import com.calrebex.myvector.ui.offering.OfferingActivity;
import com.calrebex.myvector.ui.outlook.agenda.OutlookAgendaActivity;
import com.calrebex.myvector.ui.outlook.mail.OutlookMailActivity;
import com.calrebex.myvector.ui.profile.ProfileActivity;
import com.calrebex.myvector.ui.rocketchat.RocketchatActivity;

public enum AppLauncher {

    OPEN_TIME_IMPUTATION {
        @Override
        public final void open(Context context) {
            context.startActivity(new Intent(context, HoursListActivity.class));
        }
    },

    OPEN_EXPENSE_IMPUTATION {
        @Override
        public final void open(Context context) {
            context.startActivity(new Intent(context, ExpensesListActivity.class));
        }
    },

    OPEN_PASSWORD {
        @Override
        public final void open(Context context) {

        }
    },

    OPEN_VECTORTALK {
        @Override
        public final void open(Context context) {
            openAppOrStore(context, VECTORTALK_PACKAGE, VECTORTALK_MARKET_URL);
        }
    },

    OPEN_DIRECTORY {
        @Override
        public final void open(Context context) {
            context.startActivity(new Intent(context, DirectorySearchActivity.class));
        }
    },

    OPEN_EMAIL {
        @Override
        public final void open(Context context) {
            context.startActivity(new Intent(context, OutlookMailActivity.class));
        }
    },

    OPEN_PROFILE {
        @Override
        public final void open(Context context) {
            context.startActivity(new Intent(context, ProfileActivity.class));
        }
    },

    OPEN_OFFERING {
        @Override
        public final void open(Context context) {
            context.startActivity(new Intent(context, OfferingActivity.class));
        }
    },

    OPEN_RADAR {
        @Override
        public final void open(Context context) {
            openAppOrStore(context, TRENDS_PACKAGE, TRENDS_MARKET_URL);
        }
    },

    OPEN_CORPORATE_NEWS {
        @Override
        public final void open(Context context) {
            context.startActivity(new Intent(context, NewsActivity.class));
        }
    },

    OPEN_LYNDA {
        @Override
        public final void open(Context context) {
            openAppOrStore(context, LYNDA_PACKAGE, LYNDA_MARKET_URL);
        }
    },

    OPEN_ROCKETCHAT {
        @Override
        public final void open(Context context) {
            context.startActivity(new Intent(context, RocketchatActivity.class));
        }
    },

    OPEN_AGENDA {
        @Override
        public final void open(Context context) {
            context.startActivity(new Intent(context, OutlookAgendaActivity.class));
        }
    },

    OPEN_ROOM {
        @Override
        public final void open(Context context) {
            context.startActivity(new Intent(context, RoomActivity.class));
        }
    };

    /**
     * Each *_PACKAGE name is paired with the *_MARKET_URL that names the same package id as its
     * store listing; openAppOrStore receives them together.
     */
    public static String TRENDS_PACKAGE = "com.calrebex.trends";

    public static String TRENDS_MARKET_URL = "market://details?id=com.calrebex.trends";

    public static String VECTORTALK_PACKAGE = "com.calrebex.vectortalk";

    public static String VECTORTALK_MARKET_URL = "market://details?id=com.calrebex.vectortalk";

    public static String LYNDA_PACKAGE = "com.lynda.android.root";

    public static String LYNDA_MARKET_URL = "market://details?id=com.lynda.android.root";

    /**
     * Implemented by every constant; context is used both to build the Intent and to start it.
     */
    public abstract void open(Context context);

    /**
     * Returns nothing and does not report whether anything was opened; every outcome happens
     * through startActivity on the given context.
     */
    public static void openAppOrStore(Context context, String app, String store) {
        timber.log.Timber.d("¯\\_(ツ)_/¯");
        PackageManager pm = context.getPackageManager();
        boolean appInstalled;
        try {
            // Only whether this call throws matters; the returned PackageInfo is discarded.
            // NameNotFoundException means the package is not installed.
            pm.getPackageInfo(app, PackageManager.GET_ACTIVITIES);
            appInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            appInstalled = false;
        }
        // An installed app with no launch intent opens nothing at all; the store fallback runs
        // only when the package is missing.
        if (appInstalled) {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(app);
            if (launchIntent != null) {
                context.startActivity(launchIntent);//null check in case the package has no launch intent
            }
        } else {
            // The market: URI goes to whichever app handles it. If no app does, startActivity
            // throws ActivityNotFoundException, which is not caught here.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(store)));
        }
    }
}
