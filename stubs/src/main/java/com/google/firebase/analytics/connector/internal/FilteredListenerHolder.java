// Stand-in for the analytics connector's filtered-listener holder: the event names to forward and the
// listener they go to.
package com.google.firebase.analytics.connector.internal;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.Set;

public final class FilteredListenerHolder {
    public Set<String> eventNames;
    public AnalyticsConnector.AnalyticsConnectorListener listener;
}
