package callbacks;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click on the back icon of the statistics (kind 13) and video server list (kind 14) screens:
 * closes the screen.
 */
public final class ActivityCallback extends Lambda implements Function1 {
    public final int kind;
    public final Activity activity;

    public ActivityCallback(int kind, Activity activity) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object view) {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
