// Stand-in for AdMob's AdLoader for native ads: loadAd always succeeds with a blank native ad, handed to the
// loaded listener on the main looper. The ad listener is kept for the ad's later events.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdLoadRequest;
import tasks.BaseTask;

public final class AdLoader {
    /** A loaded native ad; the stand-in's ads carry no assets. */
    public static final class NativeAd {
        public final String adUnitId;

        NativeAd(String adUnitId) {
            this.adUnitId = adUnitId;
        }
    }

    /** OnNativeAdLoadedListener. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    private final String adUnitId;
    private final OnNativeAdLoadedListener loadedListener;
    public final BaseTask adListener;

    public AdLoader(Context context, String adUnitId, OnNativeAdLoadedListener loadedListener, BaseTask adListener) {
        this.adUnitId = adUnitId;
        this.loadedListener = loadedListener;
        this.adListener = adListener;
    }

    public void loadAd(AdLoadRequest request) {
        final NativeAd ad = new NativeAd(adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadedListener.onNativeAdLoaded(ad);
            }
        });
    }
}
