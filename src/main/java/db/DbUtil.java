package db;

import android.app.Activity;
import android.text.TextUtils;

import com.mitania.soulvpn.App;
import com.mitania.soulvpn.activities.MainActivity;
import com.mitania.soulvpn.bean.RemoteConfigBean;

import ads.AdCloseListener;
import ads.AdLoadRequest;
import ads.RequestBuilder;
import app.ads.AdCallback;
import app.ads.AdLoadCallback;
import app.ads.AdLoadedListener;
import app.ads.AdShowCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.click.ActivityActionHandler;
import config.RemoteConfigManager;

/**
 * The interstitial ad manager. One loaded ad is kept in App.connectionState together with its load
 * time App.lastConnectTime; it is fresh for one hour. Pages show it when they open, the connect
 * flow waits for it, and every show or failed show starts the next load.
 */
public final class DbUtil {
    // One hour: an older interstitial is not shown any more.
    private static final long AD_VALID_MS = 3600000L;

    /** True while a preload with the kind-0 callback runs; AdLoadCallback clears it. */
    public static boolean loading = false;

    /** True when a loaded interstitial younger than one hour is at hand. */
    public static boolean isAdFresh() {
        return App.connectionState != null
                && System.currentTimeMillis() - App.lastConnectTime < AD_VALID_MS;
    }

    /** The interstitial unit id of the remote config; the placeholder when the config has none. */
    public static String adUnitId() {
        RemoteConfigBean config = RemoteConfigManager.getConfig();
        if (config == null || config.getData_ad() == null || TextUtils.isEmpty(config.getData_ad().getInsertscreen())) {
            return "YOUR_INTERSTITIAL_AD_UNIT_ID";
        }
        return config.getData_ad().getInsertscreen();
    }

    /**
     * Preloads an interstitial unless a fresh one is at hand or a preload already runs. The
     * listener, if any, opens the next screen once the ad has loaded.
     */
    public static void load(Activity activity, AdLoadedListener listener) {
        if (loading || isAdFresh()) {
            return;
        }
        loading = true;
        InterstitialAd.load(activity, adUnitId(), new AdLoadRequest(new RequestBuilder()), new AdLoadCallback(0, activity, listener));
    }

    /**
     * After connecting: with a fresh interstitial at hand the connected screen opens at once;
     * otherwise one is loaded and the screen opens when it is there.
     */
    public static void execute(MainActivity activity, ActivityActionHandler handler) {
        if (isAdFresh()) {
            handler.openNextScreen();
            return;
        }
        loading = true;
        InterstitialAd.load(activity, adUnitId(), new AdLoadRequest(new RequestBuilder()), new AdLoadCallback(0, activity, handler));
    }

    /**
     * On opening a page: shows the fresh interstitial, and the close listener runs when it is
     * over. Without one the close listener runs at once and the next interstitial is preloaded.
     */
    public static void attach(Activity activity, AdCloseListener listener) {
        if (isAdFresh() && !activity.isFinishing() && !activity.isDestroyed()) {
            InterstitialAd ad = App.connectionState;
            if (MainActivity.vpnState == 2) {
                App.pendingRequests.put(ad.hashCode(), MainActivity.currentServer.getIp());
            }
            ad.setFullScreenContentCallback(new AdShowCallback(activity, listener, 0));
            ad.show(activity);
            return;
        }
        if (listener != null) {
            listener.onAdClosed();
        }
        load(activity, null);
    }

    /**
     * Loads an interstitial for a screen or popup that waits for it; the callback is told the
     * result.
     */
    public static void requestInterstitialAd(Activity activity, AdCallback callback) {
        InterstitialAd.load(activity, adUnitId(), new AdLoadRequest(new RequestBuilder()), new AdLoadCallback(1, activity, callback));
    }
}
