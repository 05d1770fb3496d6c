// Stand-in for Firebase Remote Config's ConfigRealtimeHandler: A holds the registered update listeners,
// B the client that streams updates to them.
package realtime;

import com.google.firebase.remoteconfig.ConfigUpdateListener;

import java.util.LinkedHashSet;
import java.util.Set;

public final class RealtimeHandler {
    public final Set<ConfigUpdateListener> A = new LinkedHashSet<>();
    public final RealtimeClient B;

    public RealtimeHandler(com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig) {
        this.B = new RealtimeClient(this, remoteConfig);
    }
}
