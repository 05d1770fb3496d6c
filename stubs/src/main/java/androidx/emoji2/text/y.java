// Stand-in for FirebaseRemoteConfigSettings (obfuscated name): the settings built from
// remoteconfig.RemoteConfigSettingsBuilder.
package androidx.emoji2.text;

import remoteconfig.RemoteConfigSettingsBuilder;

public final class y {
    public final long minimumFetchIntervalInSeconds;

    public y(RemoteConfigSettingsBuilder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }
}
