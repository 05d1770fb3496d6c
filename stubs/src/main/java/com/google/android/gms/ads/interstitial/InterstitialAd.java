// Stand-in for AdMob's InterstitialAd: a full-page ad that is
// loaded through load(...) and shown once with show(Activity). The stand-in has no ad server: a load always
// succeeds with a blank ad (com.google.android.gms.internal.ads.tn), delivered on the main looper.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.tn;

import ads.AdLoadRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAd {
    /** Starts a load for the unit; the result reaches callback.onAdLoaded(ad) on the main looper. */
    public static void load(Context context, String adUnitId, AdLoadRequest request, final AdLoadCallback callback) {
        final tn ad = new tn(adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(ad);
            }
        });
    }

    /** The listener told the value of each paid impression. */
    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    /** The callback told when the ad shows, fails to show and is dismissed. */
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
