/*
 * Runnable posted by the loading-ad screen, where the index picks an action. Index 0 shows the
 * interstitial stored in App.connectionState. Any other index acts as a timeout that closes the
 * screen unless an ad is already showing.
 */
package app.click;

import com.mitania.soulvpn.App;
import com.mitania.soulvpn.activities.LoadingAdActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingAdRunnable implements java.lang.Runnable {
    public final LoadingAdActivity activity;
    public final int index;

    public LoadingAdRunnable(final LoadingAdActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int index = this.index;
        final LoadingAdActivity activity = this.activity;
        switch (index) {
            default: {
                index = LoadingAdActivity.DEFAULT_STATE;
                // The adShown check keeps a late timeout from closing the screen while an ad is on
                // display.
                if (!activity.adShown) {
                    activity.cancelAndFinish();
                }
                break;
            }
            case 0: {
                index = LoadingAdActivity.DEFAULT_STATE;
                final com.google.android.gms.ads.interstitial.InterstitialAd connectionState = App.connectionState;
                // Throws NullPointerException if no ad is stored.
                Intrinsics.checkNotNull(connectionState);
                activity.showInterstitialAd(connectionState);
                break;
            }
        }
    }
}
