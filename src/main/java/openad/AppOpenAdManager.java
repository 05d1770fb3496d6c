package openad;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.se;
import com.mitania.soulvpn.bean.RemoteConfigBean;

import ads.AdLoadRequest;
import ads.RequestBuilder;
import app.ads.OpenAdLoadCallback;
import app.click.ActivityActionHandler;
import config.RemoteConfigManager;

/**
 * Keeps the one app-open ad: the loaded ad, when it was loaded, and whether a load runs or the ad
 * is on screen. OpenAdLoadCallback publishes a loaded ad here; AdShowCallback clears it when it
 * has been shown.
 */
public final class AppOpenAdManager {
    // An app-open ad older than four hours is not shown any more.
    private static final long AD_VALID_MS = 4 * 3600000L;

    public static se appOpenAd = null;
    public static boolean isShowing = false;
    public static boolean isLoading = false;
    public static long loadTime = 0L;

    /** True when a loaded app-open ad younger than four hours is at hand. */
    public static boolean isAdAvailable() {
        return appOpenAd != null && System.currentTimeMillis() - loadTime < AD_VALID_MS;
    }

    /** The app-open unit id of the remote config; the placeholder when the config has none. */
    public static String adUnitId() {
        RemoteConfigBean config = RemoteConfigManager.getConfig();
        if (config == null || config.getData_ad() == null || TextUtils.isEmpty(config.getData_ad().getOpenscreen())) {
            return "YOUR_APP_OPEN_AD_UNIT_ID";
        }
        return config.getData_ad().getOpenscreen();
    }

    /**
     * Loads an app-open ad unless one is at hand or a load runs. The listener, if any, is told when
     * the ad has loaded.
     */
    public static void loadAd(Activity activity, ActivityActionHandler listener) {
        if (isLoading || isAdAvailable()) {
            return;
        }
        isLoading = true;
        se.load(activity, adUnitId(), new AdLoadRequest(new RequestBuilder()), new OpenAdLoadCallback(activity, listener));
    }
}
