// Stand-in for androidx.activity's OnBackPressedDispatcher.addCallback extension: the handler gets the press
// instead of the default back handling.
package androidx.activity;

import kotlin.jvm.functions.Function1;

public final class OnBackPressedDispatcherKt {
    public static void addCallback(OnBackPressedDispatcher dispatcher, Function1<Object, ?> onBackPressed) {
        dispatcher.addCallback(onBackPressed);
    }
}
