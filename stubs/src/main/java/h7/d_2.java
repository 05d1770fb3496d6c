// Stand-in for AdMob's AdLoadCallback: g = onAdFailedToLoad, i = onAdLoaded (the loaded ad).
package h7;

import g7.l_2;

public abstract class d_2 {
    public abstract void g(l_2 error);

    public abstract void i(Object ad);
}
