// Stand-in for the body of FirebaseRemoteConfig.setConfigSettingsAsync (merged callable, kind 3): stores the
// settings on the remote config on its executor.
package callables;

import java.util.concurrent.Callable;

public final class RemoteConfigCall implements Callable<Void> {
    public final pb.d_2 remoteConfig;
    public final androidx.emoji2.text.y settings;

    public RemoteConfigCall(pb.d_2 remoteConfig, int kind, androidx.emoji2.text.y settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.setConfigSettings(settings);
        return null;
    }
}
