package app.analytics;

import android.os.Bundle;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.i4_2;

import id.s_2;

import j.g_2;

import java.util.Set;

import app.support2.l_2;

import u8.y3_2;

public final class AnalyticsEventListener implements y3_2 {
    // 0: forwards only the events the filter asks for; otherwise forwards every event that is not excluded
    public final int kind;
    public final Object payload;

    public AnalyticsEventListener(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void a(long timestamp, Bundle bundle, String origin, String eventName) {
        switch (this.kind) {
            case 0:
                g_2 filter = (g_2) this.payload;
                // Events missing from the filter's set are dropped without any report.
                if (((Set) filter.A).contains(eventName)) {
                    Bundle bundle2 = new Bundle();
                    i4_2 excluded = AnalyticsEvents.excluded;
                    String mappedName = c_2.V(eventName, s_2.g, s_2.e);
                    // When c_2.V finds no mapping, the raw event name is sent unchanged.
                    if (mappedName == null) {
                        mappedName = eventName;
                    }
                    bundle2.putString("events", mappedName);
                    ((l_2) filter.B).h(2, bundle2);
                    return;
                }
                return;
            default:
                // A null origin drops the event even if its name is not excluded.
                if (origin != null && !AnalyticsEvents.excluded.contains(eventName)) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("name", eventName);
                    bundle3.putLong("timestampInMillis", timestamp);
                    // The caller's bundle is nested as is, not copied key by key.
                    bundle3.putBundle("params", bundle);
                    ((l_2) ((g.c_2) this.payload).B).h(3, bundle3);
                    return;
                }
                return;
        }
    }
}
