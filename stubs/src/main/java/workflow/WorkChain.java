// Stand-in for WorkManager's WorkContinuationImpl: the requests one enqueue operation adds.
package workflow;

import java.util.List;

import work.WorkSpecRef;

public final class WorkChain {
    public final List<WorkSpecRef> work;

    public WorkChain(List<WorkSpecRef> work) {
        this.work = work;
    }
}
