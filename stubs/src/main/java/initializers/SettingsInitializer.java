// Stand-in for the remoteConfigSettings { } block passed to Firebase's settings builder: fetches at most
// once an hour.
package initializers;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsInitializer implements Function1<FirebaseRemoteConfigSettings.Builder, Unit> {
    public static final SettingsInitializer DEFAULT = new SettingsInitializer();

    private SettingsInitializer() {
    }

    @Override
    public Unit invoke(FirebaseRemoteConfigSettings.Builder builder) {
        builder.minimumFetchIntervalInSeconds = 3600L;
        return Unit.INSTANCE;
    }
}
