// Stand-in for an R8 static bag repackaged into Glide's package: a = OnBackPressedDispatcher's
// addCallback(dispatcher, handler) (the handler gets the press instead of the default back
// handling), d = the MPAndroidChart easing curve that the statistics chart animates with.
package com.bumptech.glide;

import androidx.activity.OnBackPressedDispatcher;

import chartanim.EasingCurve;

import kotlin.jvm.functions.Function1;

public final class d_2 {
    public static EasingCurve d = new EasingCurve();

    public static void a(OnBackPressedDispatcher dispatcher, Function1<Object, ?> onBackPressed) {
        dispatcher.addCallback(onBackPressed);
    }
}
