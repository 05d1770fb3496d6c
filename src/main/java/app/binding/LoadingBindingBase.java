/*
 * Holds the two views of a loading layout, an animation view and its root constraint layout, in
 * final fields that a concrete binding fills once in its constructor.
 */
package app.binding;

import android.view.View;

public abstract class LoadingBindingBase extends androidx.databinding.ViewDataBinding {

    // views
    public final com.airbnb.lottie.LottieAnimationView lottieView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LoadingBindingBase(View _root, com.airbnb.lottie.LottieAnimationView lottieView, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        // A null binding component and zero local observable fields mean no data variables are
        // tracked.
        super(null, _root, 0);
        this.lottieView = lottieView;
        this.rootLayout = rootLayout;
    }

}
