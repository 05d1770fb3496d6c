package app.actions;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click on the back icon of the server address screen (kind 12): closes the screen.
 */
public final class GroupedAction extends Lambda implements Function1 {
    public final int kind;
    public final Activity activity;

    public GroupedAction(int kind, Activity activity) {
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
