package h;

import com.mitania.soulvpn.activities.SplashActivity;

import app.click.SplashTask;

/**
 * Runs 200 ms after the splash progress ends (kind 27): leaves the splash the same way a closed
 * app-open ad does, unless the splash is already leaving.
 */
public final class b_2 implements Runnable {
    public final SplashActivity activity;

    public b_2(int kind, SplashActivity activity) {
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
