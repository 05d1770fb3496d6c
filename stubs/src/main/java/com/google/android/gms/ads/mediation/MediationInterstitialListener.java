// Stand-in for AdMob's MediationInterstitialListener (type only).
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
}
