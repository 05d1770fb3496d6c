// Stand-in for AdMob's static holder of the ads client singleton.
package adsenv;

import com.google.android.gms.internal.ads.ax0;

public final class AdsEnvironment {
    public static final ax0 client = new ax0();
}
