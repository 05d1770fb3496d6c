// Stand-in for WorkManager's Worker: a unit of background work that the scheduler (app.work.WorkScheduler)
// creates with the application context and runs off the main thread.
package androidx.work;

import android.content.Context;

public abstract class Worker {
    /** What a run reports back to the scheduler. */
    public enum Result { SUCCESS, RETRY, FAILURE }

    private final Context applicationContext;

    public Worker(Context context) {
        this.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public final Context getApplicationContext() {
        return applicationContext;
    }

    /** Runs the work on the scheduler's background thread. */
    public abstract Result doWork();
}
