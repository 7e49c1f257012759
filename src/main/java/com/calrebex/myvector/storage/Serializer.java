package com.calrebex.myvector.storage;

import com.google.gson.Gson;

/**
 * Turns values into the strings PreferenceStore keeps, and back.
 */
public final class Serializer {
    private final Gson gson = new Gson();

    public String serialize(Object value) {
        return gson.toJson(value);
    }

    public <T> T deserialize(String text, Class<T> type) {
        return gson.fromJson(text, type);
    }
}
