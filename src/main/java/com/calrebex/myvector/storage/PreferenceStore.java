/*
 * Keeps settings and session values in the default shared preferences. put picks the editor method
 * by the value's runtime type, removes the key on null, and stores any other type as a Gson JSON
 * string. get returns the raw stored object cast to the caller's type, and get2 reads booleans
 * only.
 */
package com.calrebex.myvector.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings and session values, kept in the default shared preferences (the ones the
 * settings screen writes).
 */
public class PreferenceStore {
    public static final String USERNAME = "USERNAME";
    public static final String CONTROL_CODE = "CONTROL_CODE";
    public static final String CONVERSATION_ID = "CONVERSATION_ID";

    public final SharedPreferences preferences;
    public final Serializer serializer = new Serializer();

    public PreferenceStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Reads through getBoolean, so unlike get, a key that holds a non-boolean value throws
     * ClassCastException instead of giving defaultValue.
     */
    public boolean get2(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /** Returns the stored value, or defaultValue when the key has none. */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        Object value = preferences.getAll().get(key);
        // The cast is unchecked, so a wrong type fails with ClassCastException where the caller
        // uses the result. A value stored through the serializer comes back as its JSON String.
        return value != null ? (T) value : defaultValue;
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        // A null value deletes the key, so a later get returns its defaultValue.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Float, collections and other objects end up here; a Float 1.5f is kept as the string
            // "1.5".
            editor.putString(key, serializer.serialize(value));
        }
        editor.apply();
    }

    public String getUsername() {
        return preferences.getString(USERNAME, null);
    }

    public String getConversationId() {
        return preferences.getString(CONVERSATION_ID, null);
    }
}
