// Stand-in for Play services Tasks' TaskExecutors: MAIN runs each command on the main thread's looper.
package task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainExecutors {
    public static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);
}
