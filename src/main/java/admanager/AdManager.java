package admanager;

import com.google.android.gms.internal.ads.se;
import com.mitania.soulvpn.activities.SplashActivity;

import ads.AdCloseListener;
import app.ads.AdShowCallback;
import app.click.ActivityActionHandler;
import openad.AppOpenAdManager;

/**
 * The app-open ad on the splash screen.
 */
public final class AdManager {
    /**
     * Shows the app-open ad when one is at hand; closeListener leaves the splash once it is over.
     * Without one, a load starts when a load listener is given (it calls back here when the ad is
     * there); with no load listener the splash is left at once.
     */
    public static void show(SplashActivity activity, AdCloseListener closeListener, ActivityActionHandler loadListener) {
        // A splash that is leaving or already shows the ad needs nothing more.
        if (AppOpenAdManager.isShowing || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (AppOpenAdManager.isAdAvailable()) {
            se ad = AppOpenAdManager.appOpenAd;
            ad.setFullScreenContentCallback(new AdShowCallback(activity, closeListener, 1));
            AppOpenAdManager.isShowing = true;
            ad.show(activity);
            return;
        }
        if (loadListener != null) {
            AppOpenAdManager.loadAd(activity, loadListener);
            return;
        }
        closeListener.onAdClosed();
    }
}
