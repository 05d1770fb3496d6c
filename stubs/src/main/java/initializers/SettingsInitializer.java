// Stand-in for the remoteConfigSettings { } block passed to Firebase's settings builder: fetches at most
// once an hour.
package initializers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import remoteconfig.RemoteConfigSettingsBuilder;

public final class SettingsInitializer implements Function1<RemoteConfigSettingsBuilder, Unit> {
    public static final SettingsInitializer DEFAULT = new SettingsInitializer();

    private SettingsInitializer() {
    }

    @Override
    public Unit invoke(RemoteConfigSettingsBuilder builder) {
        builder.minimumFetchIntervalInSeconds = 3600L;
        return Unit.INSTANCE;
    }
}
