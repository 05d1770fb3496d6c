package nativead;

import android.text.TextUtils;

import com.google.android.gms.ads.AdLoader;
import com.mitania.soulvpn.bean.RemoteConfigBean;

import config.RemoteConfigManager;

/**
 * Keeps the one preloaded native ad and whether its load runs. LaunchHelper starts the load; a
 * failed load is reported by NativeAdLoadCallback, which clears isLoading.
 */
public final class NativeAdManager {
    public static boolean isLoading = false;
    public static AdLoader.NativeAd nativeAd = null;

    /** The native unit id of the remote config; the placeholder when the config has none. */
    public static String adUnitId() {
        RemoteConfigBean config = RemoteConfigManager.getConfig();
        if (config == null || config.getData_ad() == null || TextUtils.isEmpty(config.getData_ad().getNativeview())) {
            return "YOUR_NATIVE_AD_UNIT_ID";
        }
        return config.getData_ad().getNativeview();
    }
}
