// Stand-in for AdMob's AdListener: the ad-event hooks of a banner or native load. Like the SDK class, each
// hook does nothing until a subclass overrides it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
