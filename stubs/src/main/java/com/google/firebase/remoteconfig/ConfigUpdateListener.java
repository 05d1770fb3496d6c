// Stand-in for Firebase Remote Config's ConfigUpdateListener: told of realtime config updates and stream errors.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException exception);
}
