package tasks;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mitania.soulvpn.App;

import java.util.UUID;

import app.support.BaseActivity;
import util.PreferenceStore;

/**
 * Background step of BaseActivity.onCreate (kind 8): fills App.prefetchedValue with this install's
 * id. The id is made once, a random UUID kept in the preferences, so every later start reads the
 * same one.
 */
public final class IndexedTask implements Runnable {
    private static final String KEY_INSTALL_ID = "install_id";

    public final BaseActivity activity;

    public IndexedTask(int kind, BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Two screens created in quick succession both start this task; the lock keeps them from
        // making two different ids.
        synchronized (IndexedTask.class) {
            SharedPreferences prefs = PreferenceStore.getInstance(this.activity).prefs;
            String installId = prefs.getString(KEY_INSTALL_ID, "");
            if (TextUtils.isEmpty(installId)) {
                installId = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_INSTALL_ID, installId).apply();
            }
            App.prefetchedValue = installId;
        }
    }
}
