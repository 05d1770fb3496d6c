package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences file. Holds the cached server list and connection history as
 * JSON strings, and the first-run flags; a flag never written reads true, and each is written
 * false once its tip, popup or prompt has been used.
 */
public final class PreferenceStore {
    private static final String FILE_NAME = "app_preferences";
    private static volatile PreferenceStore instance;

    public final SharedPreferences prefs;

    private PreferenceStore(Context context) {
        this.prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceStore getInstance(Context context) {
        PreferenceStore store = instance;
        if (store == null) {
            synchronized (PreferenceStore.class) {
                store = instance;
                if (store == null) {
                    store = new PreferenceStore(context.getApplicationContext());
                    instance = store;
                }
            }
        }
        return store;
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, true);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
