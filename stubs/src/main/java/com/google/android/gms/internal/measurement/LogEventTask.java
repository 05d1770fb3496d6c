// Stand-in for the measurement task that logs one event (FirebaseAnalytics.logEvent(name, params) inlined):
// running it writes the event to Logcat under the tag "Analytics".
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class LogEventTask implements Runnable {
    public final String name;
    public final Bundle params;

    public LogEventTask(FirebaseAnalytics.Measurement measurement, String origin, String name, Bundle params, boolean fromApp) {
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        Log.i("Analytics", params == null ? "event " + name : "event " + name + " " + params);
    }
}
