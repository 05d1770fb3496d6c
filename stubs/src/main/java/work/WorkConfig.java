// Stand-in for WorkManager's Configuration: how many works with content URI triggers may be enqueued at once.
package work;

public final class WorkConfig {
    public int contentUriTriggerWorkersLimit = 8;
}
