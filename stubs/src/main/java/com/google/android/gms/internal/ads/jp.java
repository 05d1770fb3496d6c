// Stand-in for AdMob's remote mediation adapter listener: n = onAdClosed, q = onAdOpened.
package com.google.android.gms.internal.ads;

public interface jp {
    void n() throws android.os.RemoteException;

    void q() throws android.os.RemoteException;
}
