// Stand-in for the speed gauge view of the speed test screen: holds the gauge progress (the current
// speed reading) and redraws on change; draws nothing more than a plain view.
package app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SpeedGaugeView extends View {

    private float progress;

    public SpeedGaugeView(Context context) {
        super(context);
    }

    public SpeedGaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }
}
