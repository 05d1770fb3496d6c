package app.click;

import android.content.Intent;

import com.mitania.soulvpn.activities.SpeedReportActivity;
import com.mitania.soulvpn.activities.StatisticActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Clicks of the speed report. 0 is the back button: it closes the report. 1 is the statistics
 * text: it opens the statistics screen.
 */
public final class SpeedReportAction extends Lambda implements Function1 {
    public final SpeedReportActivity activity;
    public final int action;

    public SpeedReportAction(SpeedReportActivity activity, int action) {
        super(1);
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final Object invoke(Object view) {
        if (this.action == 1) {
            activity.startActivity(new Intent(activity, StatisticActivity.class));
        } else {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
