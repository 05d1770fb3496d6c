package anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import tools.TrafficMonitor;

/**
 * The pulse that draws the eye to a button or icon, and the current traffic speeds (KB/s, as
 * TrafficMonitor measures them).
 */
public final class ViewUtils {
    /** Grows the view by a tenth and back, over and over, until the set is cancelled. */
    public static AnimatorSet createPulse(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 1.1f, 1.0f);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 1.1f, 1.0f);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet pulse = new AnimatorSet();
        pulse.playTogether(scaleX, scaleY);
        pulse.setDuration(1000);
        return pulse;
    }

    public static long uploadSpeed() {
        return TrafficMonitor.uploadRate;
    }

    public static long downloadSpeed() {
        return TrafficMonitor.downloadRate;
    }
}
