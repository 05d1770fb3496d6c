// Stand-in for Firebase Analytics: one instance per process; its measurement proxy's execute(task)
// runs a logging task. The stand-in sends nothing anywhere: each event is written to Logcat (tag "Analytics").
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.LogEventTask;

public final class FirebaseAnalytics {
    /** The measurement proxy: runs the tasks handed to it. */
    public static final class Measurement {
        public void execute(LogEventTask task) {
            task.run();
        }
    }

    private static FirebaseAnalytics instance;

    public final Measurement measurement = new Measurement();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
