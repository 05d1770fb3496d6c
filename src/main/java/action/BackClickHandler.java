package action;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Closes the screen: the back handler BaseActivity adds for every screen (kind 8; screens that must
 * not be left this way add their own handler after it, which then gets the press) and the click on
 * the back icon of the about (9), game server list (10), history (11), server address (12),
 * statistics (13) and VIP server list (14) screens.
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
