// Stand-in for MPAndroidChart's ChartAnimator (invented name): the phase (0..1) the chart's values
// are drawn at; updateListener redraws the chart on every animation frame.
package chartanim;

import android.animation.ValueAnimator;
import android.view.View;

public class ChartAnimation {
    public float phaseY = 1f;
    public final ValueAnimator.AnimatorUpdateListener updateListener;

    public ChartAnimation(final View chart) {
        this.updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                chart.postInvalidate();
            }
        };
    }

    public void setPhaseY(float phaseY) {
        this.phaseY = Math.max(0f, Math.min(1f, phaseY));
    }
}
