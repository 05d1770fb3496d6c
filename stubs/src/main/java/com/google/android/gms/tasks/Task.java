// Stand-in for Play services Tasks' Task: the pending result of an asynchronous operation. Listeners added
// before or after it finishes are called once, on their executor (complete listeners on the main thread).
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import task.MainExecutors;

public class Task {
    private boolean complete;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    public final synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public final Task addOnCompleteListener(OnCompleteListener listener) {
        whenDone(MainExecutors.MAIN, () -> listener.onComplete(this));
        return this;
    }

    public final Task addOnFailureListener(Executor executor, OnFailureListener listener) {
        whenDone(executor, () -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
        return this;
    }

    /** The stand-in's tasks are never cancelled, so the listener is never called. */
    public final Task addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        return this;
    }

    /** Finishes the task successfully. */
    public final void setResult() {
        finish(null);
    }

    /** Finishes the task with a failure. */
    public final void setException(Exception e) {
        finish(e);
    }

    private void finish(Exception e) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            exception = e;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
    }

    private void whenDone(Executor executor, Runnable call) {
        Runnable onExecutor = () -> executor.execute(call);
        synchronized (this) {
            if (!complete) {
                pending.add(onExecutor);
                return;
            }
        }
        onExecutor.run();
    }
}
