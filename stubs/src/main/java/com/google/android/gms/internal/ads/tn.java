// Stand-in for AdMob's InterstitialAd implementation: a blank ad. show() posts to the main looper, in this
// order, the shown callback, one paid event worth zero, and the dismissed callback.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.adsdk.FullPageAd;
import f5.o_2;
import g7.h_2;
import g7.n_2;

public final class tn extends FullPageAd {
    public final String adUnitId;
    private n_2 paidListener;
    private o_2 showCallback;

    public tn(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void c(n_2 listener) {
        this.paidListener = listener;
    }

    @Override
    public void setShowCallback(o_2 callback) {
        this.showCallback = callback;
    }

    @Override
    public void show(Activity activity) {
        Log.i("Ads", "interstitial " + adUnitId + " shown over " + activity.getClass().getSimpleName());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                o_2 callback = showCallback;
                if (callback != null) {
                    callback.j();
                }
                n_2 listener = paidListener;
                if (listener != null) {
                    listener.b(new h_2(0L, "USD"));
                }
                if (callback != null) {
                    callback.h();
                }
            }
        });
    }
}
