// Stand-in for FirebaseRemoteConfigSettings: the settings built from its Builder.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {

    /** Collects the minimum fetch interval. */
    public static final class Builder {
        /** Fetched values younger than this are reused instead of fetching again; 12 hours unless set. */
        public long minimumFetchIntervalInSeconds = 12 * 60 * 60;

        public Builder() {
        }
    }

    public final long minimumFetchIntervalInSeconds;

    public FirebaseRemoteConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }
}
