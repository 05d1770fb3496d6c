// Stand-in for the speed gauge view of the speed test screen: redraws when the gauge progress (the
// current speed reading) changes; draws nothing more than a plain view.
package app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SpeedGaugeView extends View {

    public SpeedGaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        invalidate();
    }
}
