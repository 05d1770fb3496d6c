// Stand-in for AdMob's AdError: the error code of a failed show.
package com.google.android.gms.ads;

public final class AdError {

    private int code;

    public int getCode() {
        return code;
    }
}
