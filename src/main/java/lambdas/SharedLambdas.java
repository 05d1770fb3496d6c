package lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click lambda of the privacy popup's background image: the tap is taken and nothing more, so it
 * does not reach the popup's root, where a tap counts as "continue".
 */
public final class SharedLambdas extends Lambda implements Function1 {
    public static final SharedLambdas BACKGROUND_CLICK = new SharedLambdas();

    private SharedLambdas() {
        super(1);
    }

    @Override
    public final Object invoke(Object view) {
        return Unit.INSTANCE;
    }
}
