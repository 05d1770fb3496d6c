// Stand-in for Firebase's AnalyticsConnector: its listener hears of the messages the connector triggers.
package com.google.firebase.analytics.connector;

import android.os.Bundle;

public interface AnalyticsConnector {

    interface AnalyticsConnectorListener {
        void onMessageTriggered(int id, Bundle extras);
    }
}
