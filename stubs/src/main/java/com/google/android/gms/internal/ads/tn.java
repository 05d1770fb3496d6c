// Stand-in for AdMob's InterstitialAd implementation: a blank ad. show() posts to the main looper, in this
// order, the shown callback, one paid event worth zero, and the dismissed callback.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Unlike the SDK, show() opens no AdActivity and never fails, so onAdFailedToShowFullScreenContent
 * is never called, and each later show() repeats the same events.
 */
public final class tn extends InterstitialAd {
    public final String adUnitId;
    private OnPaidEventListener paidListener;
    private FullScreenContentCallback showCallback;

    public tn(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    @Override
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.showCallback = callback;
    }

    @Override
    public void show(Activity activity) {
        Log.i("Ads", "interstitial " + adUnitId + " shown over " + activity.getClass().getSimpleName());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FullScreenContentCallback callback = showCallback;
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                }
                OnPaidEventListener listener = paidListener;
                if (listener != null) {
                    listener.onPaidEvent(new AdValue(0L, "USD"));
                }
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
