package app.click;

import android.animation.ValueAnimator;

import com.mitania.soulvpn.activities.SpeedTestActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Clicks of the speed test screen. 0 is the back icon: it closes the screen. 1 is "stop": the test
 * animations are dropped without their end listener, so no report opens, and the screen closes.
 */
public final class SpeedTestAction extends Lambda implements Function1 {
    public final SpeedTestActivity activity;
    public final int action;

    public SpeedTestAction(SpeedTestActivity activity, int action) {
        super(1);
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final Object invoke(Object view) {
        if (this.action == 1) {
            cancel(activity.spinAnimator);
            cancel(activity.pulseAnimator);
        }
        activity.finish();
        return Unit.INSTANCE;
    }

    private static void cancel(ValueAnimator animator) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }
}
