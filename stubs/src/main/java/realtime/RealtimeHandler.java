// Stand-in for Firebase Remote Config's ConfigRealtimeHandler: A holds the registered update listeners,
// B the client that streams updates to them.
package realtime;

import com.google.firebase.remoteconfig.ConfigUpdateListener;

import java.util.LinkedHashSet;
import java.util.Set;

public final class RealtimeHandler {
    public final Set<ConfigUpdateListener> listeners = new LinkedHashSet<>();
    public final RealtimeClient client;

    public RealtimeHandler(com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig) {
        this.client = new RealtimeClient(this, remoteConfig);
    }
}
