package app.startup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Back handler of the main screen: back is taken and ignored, so the main screen (the root of the
 * app, which holds the VPN controls) is not closed by it.
 */
public final class StartupMode extends Lambda implements Function1 {
    public static final StartupMode DEFAULT = new StartupMode();

    private StartupMode() {
        super(1);
    }

    @Override
    public final Object invoke(Object backCallback) {
        return Unit.INSTANCE;
    }
}
