// Stand-in for the body of FirebaseRemoteConfig.setConfigSettingsAsync (merged callable, kind 3): stores the
// settings on the remote config on its executor.
package callables;

import java.util.concurrent.Callable;

public final class RemoteConfigCall implements Callable<Void> {
    public final com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;
    public final com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings settings;

    public RemoteConfigCall(com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig, int kind, com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.setConfigSettings(settings);
        return null;
    }
}
