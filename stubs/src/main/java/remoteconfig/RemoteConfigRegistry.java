// Stand-in for Firebase's RemoteConfigComponent: holds the default FirebaseRemoteConfig instance (com.google.firebase.remoteconfig.FirebaseRemoteConfig).
package remoteconfig;

public final class RemoteConfigRegistry {
    private com.google.firebase.remoteconfig.FirebaseRemoteConfig defaultConfig;

    public RemoteConfigRegistry() {
    }

    public synchronized com.google.firebase.remoteconfig.FirebaseRemoteConfig getDefaultConfig() {
        if (defaultConfig == null) {
            // Made here with no arguments, unlike Firebase, which builds it from the app's
            // components.
            defaultConfig = new com.google.firebase.remoteconfig.FirebaseRemoteConfig();
        }
        return defaultConfig;
    }
}
