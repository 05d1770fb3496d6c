package app.click;

import com.mitania.soulvpn.activities.SplashActivity;

/**
 * Runs 200 ms after the splash progress ends (kind 27): leaves the splash the same way a closed
 * app-open ad does, unless the splash is already leaving.
 */
public final class SplashExitRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashExitRunnable(int kind, SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        new SplashTask(activity, 1).run();
    }
}
