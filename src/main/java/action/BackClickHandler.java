package action;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click on the back icon of the about (kind 9), game server list (10), history (11), server address (12),
 * statistics (13) and VIP server list (14) screens: closes the screen.
 */
public final class BackClickHandler extends Lambda implements Function1 {
    public final Activity activity;

    public BackClickHandler(int kind, Activity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object view) {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
