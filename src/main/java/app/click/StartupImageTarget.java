/*
 * Animation-end callback for the single play of the startup GIF, working from the holder's
 * duration minus 5000 ms. For the launcher (type 0), it waits out that remaining time and then
 * posts LauncherRunnable with index 1, which opens the main screen. For the splash screen (any
 * other type), it runs a 0-to-100 ValueAnimator over the remaining time, and AnimatorCallback
 * instances react to it.
 */
package app.click;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import com.mitania.soulvpn.activities.LauncherActivity;
import com.mitania.soulvpn.activities.SplashActivity;

import animation.IndexedUpdateListener;
import app.binding.SeekBarControlBinding;
import app.support.BaseActivity;
import kotlin.jvm.internal.Ref;

public final class StartupImageTarget extends androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback {
    public final BaseActivity activity;
    public final Ref.LongRef holder;
    public final int type;

    public StartupImageTarget(final BaseActivity activity, final Ref.LongRef holder, final int type) {
        this.type = type;
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final void onAnimationEnd(final Drawable drawable) {
        int n = this.type;
        final Ref.LongRef longRef = this.holder;
        final BaseActivity activity = this.activity;
        switch (n) {
            default: {
                final SplashActivity splashActivity = (SplashActivity)activity;
                // For example, a holder of 8000 leaves 3000 ms for the animator.
                final long remaining = longRef.element - 5000;
                final int default_STATE = SplashActivity.DEFAULT_STATE;
                // The animator counts 0 to 100, and IndexedUpdateListener pushes each value to the
                // splash screen.
                final ValueAnimator ofInt = ValueAnimator.ofInt(100);
                ofInt.addUpdateListener(new IndexedUpdateListener(2, splashActivity));
                ofInt.setInterpolator(new LinearInterpolator());
                // The animator lasts at least 2000 ms: remaining 3000 gives 3000, while 1000 or
                // any negative value gives 2000.
                if (remaining > 2000L) {
                    ofInt.setDuration(remaining);
                }
                else {
                    ofInt.setDuration(2000L);
                }
                // Both AnimatorCallback instances are registered before start, so neither misses
                // the animator's events.
                ofInt.addListener(new AnimatorCallback(splashActivity, 1));
                ofInt.addListener(new AnimatorCallback(splashActivity, 0));
                ofInt.start();
                break;
            }
            case 0: {
                final LauncherActivity launcherActivity = (LauncherActivity)activity;
                final long remaining = longRef.element - 5000;
                final int default_FLAG = LauncherActivity.DEFAULT_FLAG;
                long n2;
                // A non-positive remainder falls back to 200 ms. With no remote config the holder
                // is 5000, so 5000 - 5000 = 0 gives 200. startup_time 8 gives 3000 - 5000 = -2000,
                // also 200, and startup_time 12 gives 7000 - 5000 = 2000.
                if (remaining <= 0L) {
                    n2 = 200L;
                }
                else {
                    n2 = remaining;
                }
                ((SeekBarControlBinding)launcherActivity.getBinding()).getRoot().postDelayed(new LauncherRunnable(launcherActivity, 1), n2);
                break;
            }
        }
    }
}
