// Stand-in for FirebaseRemoteConfigSettings.Builder: collects the minimum fetch interval.
package remoteconfig;

public final class RemoteConfigSettingsBuilder {
    /** Fetched values younger than this are reused instead of fetching again; 12 hours unless set. */
    public long minimumFetchIntervalInSeconds = 12 * 60 * 60;

    public RemoteConfigSettingsBuilder() {
    }
}
