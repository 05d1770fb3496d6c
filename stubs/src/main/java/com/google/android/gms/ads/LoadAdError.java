// Stand-in for AdMob's LoadAdError (a parameter type only: the stand-in's loads never fail).
package com.google.android.gms.ads;

public final class LoadAdError {
}
