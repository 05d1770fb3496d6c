// Stand-in for Lottie's LottieAnimationView: an ImageView that keeps only the play/cancel state
// (its drawable's animator tells whether it is running).
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {

    public final LottieDrawable lottieDrawable = new LottieDrawable();

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playAnimation() {
        lottieDrawable.animator.running = true;
    }

    public void cancelAnimation() {
        lottieDrawable.animator.running = false;
    }
}
