// Stand-in for the analytics connector's set of excluded event names (events never forwarded to a connector
// listener). The stand-in connector excludes none.
package app.analytics;

import com.google.android.gms.internal.measurement.i4_2;

public final class AnalyticsEvents {
    public static final i4_2 excluded = new i4_2();
}
