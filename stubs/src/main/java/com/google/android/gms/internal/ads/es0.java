// Stand-in for AdMob's mediation interstitial listener adapter: B holds the remote listener (a jp) that the
// events are forwarded to.
package com.google.android.gms.internal.ads;

import s7.j_2;

public final class es0 implements j_2 {
    public Object B;
}
