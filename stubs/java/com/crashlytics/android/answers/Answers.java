package com.crashlytics.android.answers;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Crashlytics Answers analytics (not on Maven Central): events are kept in memory,
 * not sent.
 */
public class Answers {
    private static final Answers INSTANCE = new Answers();
    /** Every event logged so far, in order. */
    public final List<Object> events = new ArrayList<>();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        events.add(event);
    }

    public void logContentView(ContentViewEvent event) {
        events.add(event);
    }

    public void logSearch(SearchEvent event) {
        events.add(event);
    }
}
