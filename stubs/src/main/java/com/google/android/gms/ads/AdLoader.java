// Stand-in for AdMob's AdLoader for native ads: loadAd always succeeds with a blank native ad, handed to the
// loaded listener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdLoadRequest;

public final class AdLoader {
    /** A loaded native ad; the stand-in's ads carry no assets. */
    public static final class NativeAd {
    }

    /** OnNativeAdLoadedListener. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    private final OnNativeAdLoadedListener loadedListener;

    public AdLoader(Context context, String adUnitId, OnNativeAdLoadedListener loadedListener, AdListener adListener) {
        this.loadedListener = loadedListener;
    }

    public void loadAd(AdLoadRequest request) {
        final NativeAd ad = new NativeAd();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadedListener.onNativeAdLoaded(ad);
            }
        });
    }
}
