/*
 * Handles the result of the interstitial ad request started by LoadingPopup. On success or failure
 * it logs a distinct analytics event against the activity, then dismisses the loading popup if it
 * is still on screen. Dismissing runs the popup's own dismiss listener, which restores the window
 * and stops the loading animation.
 */
package popup;

import android.widget.PopupWindow;

import java.security.cert.X509Certificate;

import app.ads.AdCallback;
import app.ads2.AdTracker;
import app.support.BaseActivity;

import compat.CompatActivity;

public final class AdRequestCallback implements AdCallback {
    public final CompatActivity activity;
    public final LoadingPopup loadingPopup;

    public AdRequestCallback(BaseActivity baseActivity, LoadingPopup loadingPopup) {
        this.activity = baseActivity;
        this.loadingPopup = loadingPopup;
    }

    @Override // app.ads.AdCallback
    public final void onAdLoaded() {
        X509Certificate x509Certificate = AdTracker.certificate;
        AdTracker.logEvent(this.activity, "Analytic_AD_I_pop_Request_Success");
        LoadingPopup loadingPopup = this.loadingPopup;
        PopupWindow popupWindow = loadingPopup.popup;
        // The popup may already be gone, because LoadingPopup also posts a 5-second dismiss; this
        // check keeps dismiss from running a second time.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override // app.ads.AdCallback
    public final void onAdFailed() {
        X509Certificate x509Certificate = AdTracker.certificate;
        AdTracker.logEvent(this.activity, "Analytic_AD_I_pop_Request_Fail");
        LoadingPopup loadingPopup = this.loadingPopup;
        PopupWindow popupWindow = loadingPopup.popup;
        // Same guard as in onAdLoaded, for the same 5-second race.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
