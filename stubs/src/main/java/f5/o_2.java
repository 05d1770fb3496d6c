// Stand-in for AdMob's FullScreenContentCallback: h = onAdDismissedFullScreenContent,
// i = onAdFailedToShowFullScreenContent, j = onAdShowedFullScreenContent.
package f5;

import com.google.android.gms.internal.ads.yv0;

public abstract class o_2 {
    public abstract void h();

    public abstract void i(yv0 error);

    public abstract void j();
}
