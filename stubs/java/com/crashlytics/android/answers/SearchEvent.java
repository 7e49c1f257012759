package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for an Answers search event (Crashlytics Answers is not on Maven Central): the query
 * and its custom attributes.
 */
public class SearchEvent {
    public String query;
    public final Map<String, String> attributes = new LinkedHashMap<>();

    public SearchEvent putQuery(String query) {
        this.query = query;
        return this;
    }

    public SearchEvent putCustomAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }
}
