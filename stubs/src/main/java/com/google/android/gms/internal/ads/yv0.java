// Stand-in for AdMob's AdError: B is the error code.
package com.google.android.gms.internal.ads;

public final class yv0 {
    public int B;
}
