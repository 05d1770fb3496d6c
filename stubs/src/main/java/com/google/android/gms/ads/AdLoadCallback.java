// Stand-in for AdMob's AdLoadCallback: told of a failed load or of the loaded ad.
package com.google.android.gms.ads;

public abstract class AdLoadCallback {

    public abstract void onAdFailedToLoad(LoadAdError error);

    public abstract void onAdLoaded(Object ad);
}
