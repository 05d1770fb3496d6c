/*
 * Keeps five star animation views and a rating bar for a concrete rating binding. All six fields
 * are final and assigned once in the constructor, in parameter order.
 */
package app.binding;

import android.view.View;

public abstract class RatingBindingBase extends androidx.databinding.ViewDataBinding {

    // views
    public final com.airbnb.lottie.LottieAnimationView starView1;
    public final com.airbnb.lottie.LottieAnimationView starView2;
    public final com.airbnb.lottie.LottieAnimationView starView3;
    public final com.airbnb.lottie.LottieAnimationView starView4;
    public final com.airbnb.lottie.LottieAnimationView starView5;
    public final android.widget.RatingBar ratingBar;

    public RatingBindingBase(View _root, com.airbnb.lottie.LottieAnimationView starView1, com.airbnb.lottie.LottieAnimationView starView2, com.airbnb.lottie.LottieAnimationView starView3, com.airbnb.lottie.LottieAnimationView starView4, com.airbnb.lottie.LottieAnimationView starView5, android.widget.RatingBar ratingBar) {
        // A null binding component and zero local observable fields, so no data variables are
        // tracked or rebound.
        super(null, _root, 0);
        // The star fields are numbered by parameter position, so whatever a subclass passes first
        // becomes starView1.
        this.starView1 = starView1;
        this.starView2 = starView2;
        this.starView3 = starView3;
        this.starView4 = starView4;
        this.starView5 = starView5;
        this.ratingBar = ratingBar;
    }

}
