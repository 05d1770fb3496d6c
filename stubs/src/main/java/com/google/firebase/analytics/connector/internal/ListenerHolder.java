// Stand-in for the analytics connector's listener holder: the listener that every forwarded event goes to.
package com.google.firebase.analytics.connector.internal;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class ListenerHolder {
    public AnalyticsConnector.AnalyticsConnectorListener listener;
}
