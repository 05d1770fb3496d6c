/*
 * Relays measurement events to a registered listener, with kind choosing one of two filters. Kind
 * 0 reads a FilteredListenerHolder and sends only the events named in its set, as a one-entry
 * bundle with code 2. Any other kind reads a ListenerHolder and sends the event name, timestamp
 * and parameters with code 3. Events that fail a filter are dropped without any signal.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.EventNames;
import com.google.firebase.analytics.connector.internal.FilteredListenerHolder;
import com.google.firebase.analytics.connector.internal.ListenerHolder;

public final class AnalyticsEventListener implements AppMeasurementSdk.OnEventListener {
    // 0: forwards only the events the filter asks for; otherwise forwards every event that is not excluded
    public final int kind;
    public final Object payload;

    public AnalyticsEventListener(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onEvent(long timestamp, Bundle bundle, String origin, String eventName) {
        switch (this.kind) {
            case 0:
                FilteredListenerHolder filter = (FilteredListenerHolder) this.payload;
                // Membership is tested on the raw eventName before mapping, so the set must hold
                // names as the SDK delivers them.
                if (filter.eventNames.contains(eventName)) {
                    Bundle bundle2 = new Bundle();
                    String mappedName = EventNames.map(eventName, EventNames.PUBLIC_NAMES, EventNames.SHORT_NAMES);
                    // When EventNames.map finds no mapping, the raw event name is sent unchanged.
                    if (mappedName == null) {
                        mappedName = eventName;
                    }
                    bundle2.putString("events", mappedName);
                    filter.listener.onMessageTriggered(2, bundle2);
                    return;
                }
                return;
            default:
                // Events with a null origin are dropped, as is any name in
                // AnalyticsEvents.excluded. The incoming parameter bundle is nested under the
                // params key.
                if (origin != null && !AnalyticsEvents.excluded.contains(eventName)) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("name", eventName);
                    bundle3.putLong("timestampInMillis", timestamp);
                    bundle3.putBundle("params", bundle);
                    ((ListenerHolder) this.payload).listener.onMessageTriggered(3, bundle3);
                    return;
                }
                return;
        }
    }
}
