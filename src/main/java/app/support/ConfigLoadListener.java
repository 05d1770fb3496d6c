/*
 * Reacts to a real-time remote config update by activating the fetched values on the
 * FirebaseRemoteConfig held in a shared Ref. Completion is handed to RemoteConfigCallback in mode
 * 1, which logs the result and applies the active values to App. Update errors are ignored.
 */
package app.support;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.mitania.soulvpn.App;

import kotlin.jvm.internal.Ref;

public final class ConfigLoadListener implements ConfigUpdateListener {
    /**
     * Shared holder whose element must already be a FirebaseRemoteConfig when onUpdate runs, or
     * the cast throws.
     */
    public final Ref.ObjectRef remoteConfig;
    public final App app;

    public ConfigLoadListener(Ref.ObjectRef ref, App app) {
        this.remoteConfig = ref;
        this.app = app;
    }

    @Override
    public final void onUpdate(ConfigUpdate configUpdate) {
        Ref.ObjectRef ref = this.remoteConfig;

        Task task = ((FirebaseRemoteConfig) ref.element).activate();
        // Mode 1 selects RemoteConfigCallback's default branch, whose event names carry "_U_" and
        // so stay separate from mode 0's events.
        task.addOnCompleteListener(new RemoteConfigCallback(app, ref, 1));
    }

    @Override
    public final void onError(FirebaseRemoteConfigException exception) {
    }
}
