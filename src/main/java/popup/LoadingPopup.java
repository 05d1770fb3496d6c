/*
 * Shows a full-screen loading overlay with a Lottie animation. When a recent ad is at hand it
 * closes after 2 s; otherwise it requests an interstitial ad and closes on the result or after 5
 * s, whichever comes first. Dismissal goes through BindingRestoreDismissListener kind 0, which
 * restores the window, calls the caller's listener and stops the animation.
 */
package popup;

import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.mitania.soulvpn.App;
import com.mitania.soulvpn.R;

import app.binding.LottieBindingBase;
import app.ads2.AdTracker;
import app.support.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref;

import db.DbUtil;

public final class LoadingPopup {
    public final PopupWindow popup;

    public LoadingPopup(BaseActivity baseActivity, PopupWindow.OnDismissListener onDismissListener) {
        Intrinsics.checkNotNullParameter(baseActivity, "activity");
        PopupWindow popupWindow = new PopupWindow(baseActivity);
        this.popup = popupWindow;
        popupWindow.setContentView(baseActivity.getLayoutInflater().inflate(R.layout.dialog_loading, null));
        Ref.ObjectRef bindingRef = new Ref.ObjectRef();
        View contentView = popupWindow.getContentView();
        androidx.databinding.ViewDataBinding bound = androidx.databinding.DataBindingUtil.bind(contentView);
        Intrinsics.checkNotNull(bound);
        bindingRef.element = bound;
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
        popupWindow.setOnDismissListener(new BindingRestoreDismissListener(layoutParams, baseActivity, onDismissListener, bindingRef, 0));
        ((LottieBindingBase) bindingRef.element).lottieView.playAnimation();
        boolean hasAd = true;
        // An ad is at hand when one was kept less than an hour ago; otherwise request one
        if (App.connectionState != null && System.currentTimeMillis() - App.lastConnectTime < 3600000L) {
            View view = ((LottieBindingBase) bindingRef.element).getRoot();
            DismissPopupRunnable quickDismiss = new DismissPopupRunnable(this, 0);
            // If App.lastConnectTime was 30 min ago, the difference is 1,800,000 ms, which is
            // under 3,600,000, so this path runs and no ad is requested.
            view.postDelayed(quickDismiss, 2000L);
            AdTracker.logEvent(baseActivity, "Analytic_AD_I_pop_Has_AD");
        } else {
            hasAd = false;
        }
        // Returning here keeps the timeout and the ad request below from running when an ad was at
        // hand.
        if (hasAd) {
            return;
        }
        View rootView = ((LottieBindingBase) bindingRef.element).getRoot();
        DismissPopupRunnable timeoutDismiss = new DismissPopupRunnable(this, 1);
        // Timeout in case the request never calls back; AdRequestCallback often dismisses sooner,
        // and both paths check isShowing.
        rootView.postDelayed(timeoutDismiss, 5000L);
        AdTracker.logEvent(baseActivity, "Analytic_AD_I_pop_Request");
        DbUtil.requestInterstitialAd(baseActivity, new AdRequestCallback(baseActivity, this));
    }
}
