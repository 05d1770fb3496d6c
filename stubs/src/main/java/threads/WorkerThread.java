// Stand-in for the thread that Kotlin's kotlin.concurrent.thread { } creates (an anonymous Thread
// running the block once): here a named Thread that runs a kotlin Function0 block or a Runnable.
package threads;

import kotlin.jvm.functions.Function0;

public class WorkerThread extends Thread {
    public WorkerThread(Function0<?> block) {
        super(block::invoke);
    }

    public WorkerThread(Runnable task) {
        super(task);
    }
}
