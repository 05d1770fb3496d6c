// Stand-in for AdMob's AppOpenAd implementation: a blank app-open ad. load(...) always succeeds on the main
// looper; show() posts the shown callback, one paid event worth zero, and the dismissed callback, in this order.
// Field a stands for the remote ad interface that takes the paid-event listener (E2).
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ads.AdLoadRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdLoadCallback;
import m7.n2_2;

public final class se {
    /** The remote side of the ad: holds the paid-event listener. */
    public static final class Remote {
        private n2_2 paidListener;

        /** setOnPaidEventListener. */
        public void E2(n2_2 listener) throws android.os.RemoteException {
            this.paidListener = listener;
        }
    }

    public final Remote a = new Remote();
    public final String adUnitId;
    private FullScreenContentCallback showCallback;

    public se(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Starts a load for the unit; the result reaches callback.onAdLoaded(ad) on the main looper. */
    public static void load(Context context, String adUnitId, AdLoadRequest request, final AdLoadCallback callback) {
        final se ad = new se(adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(ad);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.showCallback = callback;
    }

    public void show(Activity activity) {
        Log.i("Ads", "app-open ad " + adUnitId + " shown over " + activity.getClass().getSimpleName());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FullScreenContentCallback callback = showCallback;
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                }
                n2_2 listener = a.paidListener;
                if (listener != null) {
                    listener.a(new AdValue(0L, "USD"));
                }
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
