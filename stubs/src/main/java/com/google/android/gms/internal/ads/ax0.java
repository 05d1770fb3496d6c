// Stand-in for AdMob's ads client singleton that the adaptive banner size reads through AdsEnvironment.client;
// the stand-in has no state of its own.
package com.google.android.gms.internal.ads;

public final class ax0 {
}
