// Stand-in for the analytics connector's set of excluded event names (events never forwarded to a connector
// listener). The stand-in connector excludes none.
package app.analytics;

import java.util.Collections;
import java.util.Set;

public final class AnalyticsEvents {
    public static final Set<String> excluded = Collections.emptySet();
}
