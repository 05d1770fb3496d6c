package callbacks;

import app.support.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Back handler that BaseActivity adds for every screen (kind 8): back closes the screen. Screens
 * that must not be left this way add their own handler after it, which then gets the press.
 */
public final class IndexedCallback extends Lambda implements Function1 {
    public final BaseActivity activity;

    public IndexedCallback(int kind, BaseActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object backCallback) {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
