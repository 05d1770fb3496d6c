package support;

import com.mitania.soulvpn.activities.StatisticActivity;

/**
 * Posted by the statistics screen one second after a refresh while connected (kind 1): refreshes
 * it again, which posts the next one.
 */
public final class DelayedTask implements Runnable {
    public final StatisticActivity activity;

    public DelayedTask(int kind, StatisticActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.updateConnectionStatus();
    }
}
