/*
 * Holds direct references to the views of one inflated layout, so callers reach them as fields
 * instead of looking each up by id. A concrete subclass passes in views it has already found. The
 * constructor gives the root view to ViewDataBinding and stores every other view in a final field.
 * Nothing here reads, changes or listens to the views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of the disconnect screen: server, traffic, rating stars and the three suggested servers.
 */
public abstract class MainStatusBaseBinding extends ViewDataBinding {

    /**
     * Every field is final and set exactly once in the constructor, so a binding always points at
     * the views it was built with.
     */
    public final ConstraintLayout server1Layout;
    public final ConstraintLayout server2Layout;
    public final ConstraintLayout server3Layout;
    public final ImageView backIcon;
    public final ImageView serverIcon1;
    public final ImageView serverIcon2;
    public final ImageView serverIcon3;
    public final ImageView serverSign1;
    public final ImageView serverSign2;
    public final ImageView serverSign3;
    public final LottieAnimationView lavDisconnectTip;
    /**
     * The five star animations are separate fields rather than an array, so code that lights stars
     * by count has to address each one by name.
     */
    public final LottieAnimationView lavStar1;
    public final LottieAnimationView lavStar2;
    public final LottieAnimationView lavStar3;
    public final LottieAnimationView lavStar4;
    public final LottieAnimationView lavStar5;
    public final ConstraintLayout rootLayout;
    public final RatingBar ratingBar;
    public final TextView analysisText;
    public final TextView cityText;
    public final TextView downloadText;
    public final TextView serverName1;
    public final TextView serverName2;
    public final TextView serverName3;
    public final TextView countryText;
    public final TextView uploadText;

    /**
     * The first argument is the layout root given to the superclass. Each later view argument is
     * copied into the field of the same name, so arguments must arrive in this order.
     */
    public MainStatusBaseBinding(View view, FrameLayout adFrame, ConstraintLayout server1Layout,
            ConstraintLayout server2Layout, ConstraintLayout server3Layout, ImageView backIcon,
            ImageView serverIcon1, ImageView serverIcon2, ImageView serverIcon3, ImageView serverSign1,
            ImageView serverSign2, ImageView serverSign3, LottieAnimationView lavDisconnectTip,
            LottieAnimationView lavStar1, LottieAnimationView lavStar2, LottieAnimationView lavStar3,
            LottieAnimationView lavStar4, LottieAnimationView lavStar5, ConstraintLayout rootLayout,
            RatingBar ratingBar, TextView analysisText, TextView cityText, TextView downloadText,
            TextView serverName1, TextView serverName2, TextView serverName3, TextView countryText,
            TextView uploadText) {
        // No DataBindingComponent and zero local fields, so the superclass registers no observable
        // data for change tracking on this layout.
        super(null, view, 0);
        this.server1Layout = server1Layout;
        this.server2Layout = server2Layout;
        this.server3Layout = server3Layout;
        this.backIcon = backIcon;
        this.serverIcon1 = serverIcon1;
        this.serverIcon2 = serverIcon2;
        this.serverIcon3 = serverIcon3;
        this.serverSign1 = serverSign1;
        this.serverSign2 = serverSign2;
        this.serverSign3 = serverSign3;
        this.lavDisconnectTip = lavDisconnectTip;
        this.lavStar1 = lavStar1;
        this.lavStar2 = lavStar2;
        this.lavStar3 = lavStar3;
        this.lavStar4 = lavStar4;
        this.lavStar5 = lavStar5;
        this.rootLayout = rootLayout;
        this.ratingBar = ratingBar;
        this.analysisText = analysisText;
        this.cityText = cityText;
        this.downloadText = downloadText;
        this.serverName1 = serverName1;
        this.serverName2 = serverName2;
        this.serverName3 = serverName3;
        this.countryText = countryText;
        this.uploadText = uploadText;
    }
}
