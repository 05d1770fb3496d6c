package image;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Back handler of the launcher screen: back is taken and ignored while the startup image plays,
 * since the launcher moves on to the main screen by itself.
 */
public final class ImageConfig extends Lambda implements Function1 {
    public static final ImageConfig DEFAULT = new ImageConfig();

    private ImageConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object backCallback) {
        return Unit.INSTANCE;
    }
}
