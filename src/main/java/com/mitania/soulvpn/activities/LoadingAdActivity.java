/*
 * Shows a loading animation while an interstitial ad is prepared, then shows it. If
 * App.connectionState holds an ad and App.lastConnectTime is under an hour old, that ad is used
 * and LoadingAdRunnable mode 0 is posted after 200 ms. Otherwise a new ad is requested through
 * DbUtil with LoadingAdCallback. In both cases LoadingAdRunnable mode 1 is posted after the
 * configured loading time. showInterstitialAd clears App.connectionState after showing, so a
 * stored ad is shown once; cancelAndFinish ends with RESULT_CANCELED.
 */
package com.mitania.soulvpn.activities;

import android.app.Activity;
import android.os.Bundle;

import app.ads2.AdTracker;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.binding.LoadingBindingBase;
import app.click.AdShowCallback;
import app.click.LoadingAdCallback;
import app.click.LoadingAdRunnable;
import config.RemoteConfigManager;
import listeners.IndexedListener;
import app.shared.SharedActions;
import app.support.BaseActivity;
import db.DbUtil;

import androidx.activity.OnBackPressedDispatcherKt;
import com.mitania.soulvpn.App;
import com.mitania.soulvpn.R;

/**
 * Shows a loading screen while an interstitial ad is loaded or shown.
 */
public final class LoadingAdActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    // Loading time used when the remote config sets none.
    private static final int LOADING_AD_MAXIMUM_DURATION = 5000;
    public boolean adShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_loading_ad, false);

        // The zero is only a placeholder; both branches of the loading-time check below overwrite
        // it.
        long dueTime = 0;
        // Use the cached ad if it was loaded less than an hour ago, otherwise request a new one.
        boolean adNotReady = (App.connectionState == null) ||
                (System.currentTimeMillis() - App.lastConnectTime >= 3600000);
        // The limit is 3600000 ms, which is one hour. An ad stored 59 minutes ago gives 3540000 <
        // 3600000, so this branch reuses it.
        if (!adNotReady) {
            AdTracker.logEvent(getBaseContext(), "Analytic_AD_Interstitial_Page_Has_AD");
            // When MainActivity.vpnState is 2, the current server IP is recorded in
            // App.pendingRequests, keyed by the stored ad's hashCode.
            if (MainActivity.vpnState == 2) {
                App.pendingRequests.put(App.connectionState != null ? App.connectionState.hashCode() : 0, MainActivity.currentServer.getIp());
            }
            App.connectionState.setOnPaidEventListener(new IndexedListener(26));

            ((LoadingBindingBase) getBinding()).getRoot().postDelayed(new LoadingAdRunnable(this, 0), 200);
        } else {
            AdTracker.logEvent(getBaseContext(),"Analytic_AD_Interstitial_Page_Request");
            DbUtil.requestInterstitialAd(this, new LoadingAdCallback(this));
        }

        // Back presses are handled by SharedActions.LOADING_AD, bound to the lifecycle of
        // getScopeOwner().
        OnBackPressedDispatcherKt.addCallback(getScopeOwner(), SharedActions.LOADING_AD);

        // Show loading animation
        (((LoadingBindingBase) getBinding()).lottieView).playAnimation();

        // getLoading_time is in seconds and only values above 1 are used. A value of 3 gives 3000
        // ms; 1, 0 or a missing config falls back to 5000 ms.
        if (RemoteConfigManager.getConfig() != null &&
            RemoteConfigManager.getConfig().getLoading_time() > 1) {
            dueTime = (long) RemoteConfigManager.getConfig().getLoading_time() * 1000;
        } else {
            dueTime = LOADING_AD_MAXIMUM_DURATION;
        }

        ((LoadingBindingBase) getBinding()).getRoot().postDelayed(new LoadingAdRunnable(this, 1), dueTime);
    }



    /**
     * The animation is cancelled before finish() so it stops with the screen, and the caller
     * receives RESULT_CANCELED.
     */
    public void cancelAndFinish() {
        (((LoadingBindingBase) getBinding()).lottieView).cancelAnimation();
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    public void showInterstitialAd(final InterstitialAd ad) {
        AdTracker.logEvent(getBaseContext(),"Analytic_AD_I_Page_Show");

        // The show event is logged first. If the activity is finishing or destroyed it returns
        // early, so adShown stays false and App.connectionState keeps the ad.
        if ((isFinishing()) || (isDestroyed())) {
            return;
        }

        // The callback and adShown are set before show() so that full-screen events reach
        // AdShowCallback with the flag already true.
        ad.setFullScreenContentCallback(new AdShowCallback(this));
        this.adShown = true;
        ad.show(this);
        AdTracker.logEvent(getBaseContext(),"Analytic_AD_I_Page_Show_Api");
        // Clear the cached ad once it has been shown.
        App.connectionState = null;
    }
}
