// Stand-in for WorkManager's WorkSpec: what runs (the worker class), how often, and under which constraints.
package work;

public final class WorkSpec {
    public final String workerClassName;
    public final long intervalDuration;
    public final WorkConstraints constraints;

    public WorkSpec(String workerClassName, long intervalDuration, WorkConstraints constraints) {
        this.workerClassName = workerClassName;
        this.intervalDuration = intervalDuration;
        this.constraints = constraints;
    }
}
