// Stand-in for Lottie's LottieDrawable: holds the animator of a LottieAnimationView.
package com.airbnb.lottie;

import com.airbnb.lottie.utils.LottieValueAnimator;

public class LottieDrawable {
    public final LottieValueAnimator animator = new LottieValueAnimator();
}
