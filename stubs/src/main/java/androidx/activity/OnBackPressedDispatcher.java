// Stand-in for androidx.activity's OnBackPressedDispatcher: the back handlers an activity adds
// (through OnBackPressedDispatcherKt.addCallback) in the order they were added; the last one added handles a
// back press, and with none the activity's own back handling runs.
package androidx.activity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class OnBackPressedDispatcher {
    private final ArrayList<Function1<Object, ?>> callbacks = new ArrayList<>();
    private final Runnable fallbackOnBackPressed;

    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
    }

    public void addCallback(Function1<Object, ?> onBackPressed) {
        callbacks.add(onBackPressed);
    }

    /** The newest handler gets the press, with this dispatcher as its argument. */
    public void onBackPressed() {
        if (callbacks.isEmpty()) {
            fallbackOnBackPressed.run();
            return;
        }
        callbacks.get(callbacks.size() - 1).invoke(this);
    }
}
