// Stand-in for Lottie's LottieValueAnimator: whether the animation is running.
package com.airbnb.lottie.utils;

public class LottieValueAnimator {
    public boolean running;
}
