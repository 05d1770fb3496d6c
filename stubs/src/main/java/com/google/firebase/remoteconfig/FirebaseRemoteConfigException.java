// Stand-in for Firebase Remote Config's FirebaseRemoteConfigException: why a fetch or the realtime stream failed.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
