/*
 * Holds a single animation view for a concrete binding, with no binding component and no
 * observable fields registered.
 */
package app.binding;

import android.view.View;

public abstract class LottieBindingBase extends androidx.databinding.ViewDataBinding {

    // views
    public final com.airbnb.lottie.LottieAnimationView lottieView;

    public LottieBindingBase(View _root, com.airbnb.lottie.LottieAnimationView lottieView) {
        super(null, _root, 0);
        this.lottieView = lottieView;
    }

}
