// Stand-in for Lottie's LottieAnimationView: an ImageView that keeps only the play/cancel state
// (e() = playAnimation, c() = cancelAnimation; H = its drawable, whose animator B tells running).
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {

    public final LottieDrawable H = new LottieDrawable();

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void e() {
        H.B.M = true;
    }

    public void c() {
        H.B.M = false;
    }
}
