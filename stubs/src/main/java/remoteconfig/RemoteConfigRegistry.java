// Stand-in for Firebase's RemoteConfigComponent: holds the default FirebaseRemoteConfig instance (pb.d_2).
package remoteconfig;

public final class RemoteConfigRegistry {
    private pb.d_2 defaultConfig;

    public RemoteConfigRegistry() {
    }

    public synchronized pb.d_2 getDefaultConfig() {
        if (defaultConfig == null) {
            defaultConfig = new pb.d_2();
        }
        return defaultConfig;
    }
}
