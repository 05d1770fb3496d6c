package runnables;

import app.support.BaseActivity;
import items.PostedItem;

/**
 * Runs a posted item on the screen it was posted to (BaseActivity.postToBinding, kind 6).
 */
public final class IndexedRunnable implements Runnable {
    public final BaseActivity activity;
    public final PostedItem item;

    public IndexedRunnable(BaseActivity activity, int kind, PostedItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void run() {
        this.item.run(this.activity);
    }
}
