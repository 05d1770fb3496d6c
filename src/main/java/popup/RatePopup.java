/*
 * Two unrelated popups share this class. The one-argument constructor builds a rating dialog with
 * a rating bar and five animated stars, each routed to feedback or the store page. The
 * two-argument constructor builds an extra-time card that adds time to the App countdown values as
 * a side effect and shows the new total. Both keep alpha 1.0, add window flag 2 and restore the
 * window on dismiss, through BindingRestoreDismissListener or LayoutRestoreDismissListener.
 */
package popup;

import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import actions.ActionLambda;

import com.airbnb.lottie.LottieAnimationView;
import com.mitania.soulvpn.App;
import com.mitania.soulvpn.R;

import app.binding.RatingBindingBase;
import app.binding.TimerCardBaseBinding;
import app.support.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import listener.ClickListenerWrapper;

import kotlin.jvm.internal.Ref;

import ui.ViewHelper;

public final class RatePopup {
    public final PopupWindow popup;

    /**
     * Builds, but does not show, the rating form.
     */
    public RatePopup(BaseActivity baseActivity) {
        Intrinsics.checkNotNullParameter(baseActivity, "activity");
        PopupWindow popupWindow = new PopupWindow(baseActivity);
        this.popup = popupWindow;
        popupWindow.setContentView(baseActivity.getLayoutInflater().inflate(R.layout.dialog_rate, null));
        Ref.ObjectRef bindingRef = new Ref.ObjectRef();
        View contentView = popupWindow.getContentView();
        androidx.databinding.ViewDataBinding bound = androidx.databinding.DataBindingUtil.bind(contentView);
        Intrinsics.checkNotNull(bound);
        bindingRef.element = bound;
        popupWindow.setWidth(-1);
        // -2 is WRAP_CONTENT, so the card is as tall as its content while spanning the full width.
        popupWindow.setHeight(-2);
        popupWindow.setBackgroundDrawable(baseActivity.getDrawable(R.color.trans));
        popupWindow.setFocusable(false);
        // Unlike the other popups here, this one is informed of touches outside its window.
        popupWindow.setOutsideTouchable(true);
        Ref.ObjectRef layoutParams = new Ref.ObjectRef();
        WindowManager.LayoutParams attributes = baseActivity.getWindow().getAttributes();
        layoutParams.element = attributes;
        attributes.alpha = 1.0f;
        baseActivity.getWindow().setAttributes((WindowManager.LayoutParams) layoutParams.element);
        baseActivity.getWindow().addFlags(2);
        // No chained listener; kind 1 makes dismissal stop all five star animations.
        popupWindow.setOnDismissListener(new BindingRestoreDismissListener(layoutParams, baseActivity, null, bindingRef, 1));
        ((RatingBindingBase) bindingRef.element).ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, baseActivity));
        LottieAnimationView starView1 = ((RatingBindingBase) bindingRef.element).starView1;
        Intrinsics.checkNotNullExpressionValue(starView1, "lavStar1");
        // Indexes 0 to 3 lead to feedback, and index 4 leads to the store page.
        ViewHelper.setClick(starView1, new StarClickListener(baseActivity, this, 0));
        LottieAnimationView starView2 = ((RatingBindingBase) bindingRef.element).starView2;
        Intrinsics.checkNotNullExpressionValue(starView2, "lavStar2");
        ViewHelper.setClick(starView2, new StarClickListener(baseActivity, this, 1));
        LottieAnimationView starView3 = ((RatingBindingBase) bindingRef.element).starView3;
        Intrinsics.checkNotNullExpressionValue(starView3, "lavStar3");
        ViewHelper.setClick(starView3, new StarClickListener(baseActivity, this, 2));
        LottieAnimationView starView4 = ((RatingBindingBase) bindingRef.element).starView4;
        Intrinsics.checkNotNullExpressionValue(starView4, "lavStar4");
        ViewHelper.setClick(starView4, new StarClickListener(baseActivity, this, 3));
        LottieAnimationView starView5 = ((RatingBindingBase) bindingRef.element).starView5;
        Intrinsics.checkNotNullExpressionValue(starView5, "lavStar5");
        ViewHelper.setClick(starView5, new StarClickListener(baseActivity, this, 4));
        ((RatingBindingBase) bindingRef.element).starView1.playAnimation();
        ((RatingBindingBase) bindingRef.element).starView2.playAnimation();
        ((RatingBindingBase) bindingRef.element).starView3.playAnimation();
        ((RatingBindingBase) bindingRef.element).starView4.playAnimation();
        ((RatingBindingBase) bindingRef.element).starView5.playAnimation();
    }

    /**
     * Extra-time card. Each call adds the bonus again, so constructing it twice grants the time
     * twice.
     */
    public RatePopup(BaseActivity baseActivity, PopupWindow.OnDismissListener onDismissListener) {
        Intrinsics.checkNotNullParameter(baseActivity, "activity");
        new Handler(baseActivity.getMainLooper());
        PopupWindow popupWindow = new PopupWindow(baseActivity);
        this.popup = popupWindow;
        popupWindow.setContentView(baseActivity.getLayoutInflater().inflate(R.layout.dialog_ad_time_tips, null));
        View contentView = popupWindow.getContentView();
        androidx.databinding.ViewDataBinding bound = androidx.databinding.DataBindingUtil.bind(contentView);
        Intrinsics.checkNotNull(bound);
        TimerCardBaseBinding timerCardBaseBinding = (TimerCardBaseBinding) bound;
        popupWindow.setWidth(-1);
        popupWindow.setHeight(-1);
        popupWindow.setBackgroundDrawable(baseActivity.getDrawable(R.color.trans));
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        Ref.ObjectRef layoutParams = new Ref.ObjectRef();
        WindowManager.LayoutParams attributes = baseActivity.getWindow().getAttributes();
        layoutParams.element = attributes;
        attributes.alpha = 1.0f;
        baseActivity.getWindow().setAttributes((WindowManager.LayoutParams) layoutParams.element);
        baseActivity.getWindow().addFlags(2);
        // Kind 0 forwards to the caller's listener after restoring the window.
        popupWindow.setOnDismissListener(new LayoutRestoreDismissListener(layoutParams, baseActivity, onDismissListener, 0));
        View buttonView = timerCardBaseBinding.buttonText;
        Intrinsics.checkNotNullExpressionValue(buttonView, "tvBtn");
        buttonView.setOnClickListener(new ClickListenerWrapper(6, new ActionLambda(15, this)));
        // Grant extra time: 15 minutes in one mode, 10 minutes otherwise
        if (App.vpnConnected) {
            // Both counters move together: with 300 s left and the VPN connected, the timeout
            // becomes 1200 s, shown below as 20 mins.
            App.connectTimeoutSeconds += 900;
            App.reconnectIntervalSeconds += 900;
        } else {
            // For example, 300 + 600 = 900 s, so the text reads "15mins".
            App.connectTimeoutSeconds += 600;
            App.reconnectIntervalSeconds += 600;
        }
        int remaining = App.connectTimeoutSeconds;
        int minutes = remaining / 60;
        int seconds = remaining % 60;
        // Zero-padded only below 10 minutes; for example, 9 becomes "09".
        String minutesText = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
        if (seconds >= 10) {
            String.valueOf(seconds);
        }
        // App.vpnConnected is read again here, so the label matches the branch above as long as it
        // has not changed in between.
        timerCardBaseBinding.timeText.setText(App.vpnConnected ? "+15mins" : "+10mins");
        // Shows whole minutes only and drops leftover seconds; for example, 1230 s reads "20mins".
        timerCardBaseBinding.minText.setText("Great ! you have free time " + minutesText + "mins");
    }
}
