/*
 * Holds seven views of the speed layout that a concrete binding passes in. Each sits in a final
 * field assigned once in the constructor.
 */
package app.binding;

import android.view.View;

public abstract class SpeedBindingBase extends androidx.databinding.ViewDataBinding {

    // views
    public final android.widget.FrameLayout adFrame;
    public final android.widget.ImageView backButton;
    public final com.airbnb.lottie.LottieAnimationView speedTipView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView speedStatusText;
    public final android.widget.TextView speedValueText;
    public final android.widget.TextView statisticsText;

    public SpeedBindingBase(View _root, android.widget.FrameLayout adFrame, android.widget.ImageView backButton, com.airbnb.lottie.LottieAnimationView speedTipView, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView speedStatusText, android.widget.TextView speedValueText1, android.widget.TextView statisticsText) {
        // A null binding component and zero observable local fields, so nothing here rebinds on
        // data changes.
        super(null, _root, 0);
        this.adFrame = adFrame;
        this.backButton = backButton;
        this.speedTipView = speedTipView;
        this.rootLayout = rootLayout;
        this.speedStatusText = speedStatusText;
        // The sixth view parameter, speedValueText1, is what fills speedValueText.
        this.speedValueText = speedValueText1;
        this.statisticsText = statisticsText;
    }

}
