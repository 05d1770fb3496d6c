// Stand-in for the thread that Kotlin's kotlin.concurrent.thread { } creates (an anonymous Thread
// running the block once): here a named Thread that runs a kotlin Function0 block or a Runnable.
package threads;

import kotlin.jvm.functions.Function0;

public class WorkerThread extends Thread {
    private final Function0<?> block;

    public WorkerThread(Function0<?> block) {
        this.block = block;
    }

    public WorkerThread(Runnable task) {
        super(task);
        this.block = null;
    }

    @Override
    public void run() {
        if (block != null) {
            block.invoke();
        } else {
            super.run();
        }
    }
}
