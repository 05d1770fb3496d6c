// Stand-in for AdMob's mediation interstitial listener adapter: B holds the remote listener (a jp) that the
// events are forwarded to.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class es0 implements MediationInterstitialListener {
    public Object B;
}
