// Stand-in for WorkManager's PeriodicWorkRequest.Builder: a request that runs the worker every 15 units of
// the time unit (15 minutes, WorkManager's shortest period, with TimeUnit.MINUTES).
package app.work.request;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import androidx.work.Worker;
import work.WorkConstraints;
import work.WorkSpec;
import work.WorkSpecRef;

public final class WorkRequestBuilder {
    public static final long REPEAT_INTERVAL = 15;

    private final Class<? extends Worker> workerClass;
    private TimeUnit timeUnit = TimeUnit.MINUTES;

    public WorkRequestBuilder(Class<? extends Worker> workerClass) {
        this.workerClass = workerClass;
    }

    public WorkRequestBuilder setTimeUnit(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
        return this;
    }

    public WorkSpecRef build() {
        WorkSpec spec = new WorkSpec(workerClass.getName(), timeUnit.toMillis(REPEAT_INTERVAL), new WorkConstraints(Collections.emptySet()));
        return new WorkSpecRef(UUID.randomUUID(), spec);
    }
}
