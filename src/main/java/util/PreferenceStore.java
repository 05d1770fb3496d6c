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
    private static PreferenceStore instance;

    private final Context appContext;
    public final SharedPreferences prefs;

    private PreferenceStore(Context appContext) {
        this.appContext = appContext;
        this.prefs = appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The store of the given context's application (made again if the application is another). */
    public static PreferenceStore getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (PreferenceStore.class) {
            PreferenceStore store = instance;
            if (store == null || store.appContext != appContext) {
                store = new PreferenceStore(appContext);
                instance = store;
            }
            return store;
        }
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, true);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
