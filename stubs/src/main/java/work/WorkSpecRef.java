// Stand-in for WorkManager's WorkRequest: an id and the WorkSpec it enqueues.
package work;

import java.util.UUID;

public final class WorkSpecRef {
    public final UUID id;
    public final WorkSpec spec;

    public WorkSpecRef(UUID id, WorkSpec spec) {
        this.id = id;
        this.spec = spec;
    }
}
