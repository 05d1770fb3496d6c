package app.support;

import tasks.BaseTask;

public final class NoOpTask extends BaseTask {
    /**
     * Stopping this task performs no work; the empty override is its whole behaviour.
     */
    @Override
    public final void onStop() {
    }
}
