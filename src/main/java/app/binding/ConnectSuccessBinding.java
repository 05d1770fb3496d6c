/*
 * Keeps the connected screen's views as final fields that the constructor sets once from views
 * found elsewhere. The class is abstract, so it is only used through a class that extends it and
 * passes those views in. It does no view lookup and no binding pass of its own.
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
 * Views of the connected screen: server and traffic texts, the time, share and rating views.
 */
public abstract class ConnectSuccessBinding extends ViewDataBinding {

    public final FrameLayout adFrame;
    public final ImageView backIcon;
    public final ImageView ipIcon;
    public final ImageView leftBgIcon;
    public final ImageView rightBgIcon;
    public final ImageView vsIcon;
    public final LottieAnimationView connectedTip;
    /**
     * Five separate Lottie views, numbered 1 to 5, are kept next to the rating bar below.
     */
    public final LottieAnimationView lavStar1;
    public final LottieAnimationView lavStar2;
    public final LottieAnimationView lavStar3;
    public final LottieAnimationView lavStar4;
    public final LottieAnimationView lavStar5;
    public final ConstraintLayout contentView;
    public final RatingBar ratingBar;
    public final TextView btnFalse;
    public final TextView btnTrue;
    public final TextView cityValue;
    public final TextView countryLabel;
    /** tv_desc: the connected time. */
    public final TextView connectTimeText;
    public final TextView downloadLabel;
    public final TextView ipLabel;
    public final TextView countryValue;
    public final TextView shareText;
    public final TextView uploadLabel;

    /**
     * Each argument is stored in the field of the same name, with no null check. Many arguments
     * share a type, so mixing up two TextViews, such as ipLabel and countryValue, still compiles
     * and sends text to the wrong view.
     */
    public ConnectSuccessBinding(View view, FrameLayout adFrame, ImageView backIcon, ImageView ipIcon,
            ImageView leftBgIcon, ImageView rightBgIcon, ImageView vsIcon, LottieAnimationView connectedTip,
            LottieAnimationView lavStar1, LottieAnimationView lavStar2, LottieAnimationView lavStar3,
            LottieAnimationView lavStar4, LottieAnimationView lavStar5, ConstraintLayout contentView,
            RatingBar ratingBar, TextView btnFalse, TextView btnTrue, TextView cityValue,
            TextView countryLabel, TextView connectTimeText, TextView downloadLabel, TextView ipLabel,
            TextView countryValue, TextView shareText, TextView uploadLabel) {
        // Passes no data-binding component and a local field count of 0, so no observable variable
        // is tracked and no field here triggers a rebind.
        super(null, view, 0);
        this.adFrame = adFrame;
        this.backIcon = backIcon;
        this.ipIcon = ipIcon;
        this.leftBgIcon = leftBgIcon;
        this.rightBgIcon = rightBgIcon;
        this.vsIcon = vsIcon;
        this.connectedTip = connectedTip;
        this.lavStar1 = lavStar1;
        this.lavStar2 = lavStar2;
        this.lavStar3 = lavStar3;
        this.lavStar4 = lavStar4;
        this.lavStar5 = lavStar5;
        this.contentView = contentView;
        this.ratingBar = ratingBar;
        this.btnFalse = btnFalse;
        this.btnTrue = btnTrue;
        this.cityValue = cityValue;
        this.countryLabel = countryLabel;
        this.connectTimeText = connectTimeText;
        this.downloadLabel = downloadLabel;
        this.ipLabel = ipLabel;
        this.countryValue = countryValue;
        this.shareText = shareText;
        this.uploadLabel = uploadLabel;
    }
}
