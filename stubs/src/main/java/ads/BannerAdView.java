// Stand-in for AdMob's AdView: the banner view the app places in its layouts.
package ads;

import android.content.Context;

public final class BannerAdView extends AdViewBase {
    public BannerAdView(Context context) {
        super(context);
    }
}
