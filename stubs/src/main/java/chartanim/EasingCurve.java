// Stand-in for MPAndroidChart's Easing.EasingFunction (invented name): the chart's ease-in-out
// curve (quadratic) used as an animator's interpolator.
package chartanim;

import android.animation.TimeInterpolator;

public class EasingCurve implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        float t = input * 2f;
        if (t < 1f) {
            return 0.5f * t * t;
        }
        t -= 1f;
        return -0.5f * (t * (t - 2f) - 1f);
    }
}
