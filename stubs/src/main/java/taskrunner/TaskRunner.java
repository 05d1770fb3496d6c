// Stand-in for Play services Tasks' Tasks.call(executor, callable): runs the callable on the executor and
// returns a Task that finishes with its outcome.
package taskrunner;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskRunner {
    public static Task call(Callable<?> callable, Executor executor) {
        Task task = new Task();
        executor.execute(() -> {
            try {
                callable.call();
                task.setResult();
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }
}
