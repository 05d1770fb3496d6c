package launch;

import com.google.android.gms.ads.AdLoader;
import com.mitania.soulvpn.activities.LauncherActivity;

import ads.AdLoadRequest;
import ads.RequestBuilder;
import app.ads.NativeAdLoadCallback;
import nativead.NativeAdManager;

/**
 * Launch step that preloads the native ad while the startup image plays.
 */
public final class LaunchHelper {
    /** Loads a native ad unless one is kept or a load runs; the loaded ad is kept in NativeAdManager. */
    public static void init(LauncherActivity activity) {
        if (NativeAdManager.isLoading || NativeAdManager.nativeAd != null) {
            return;
        }
        NativeAdManager.isLoading = true;
        new AdLoader(activity, NativeAdManager.adUnitId(), new AdLoader.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(AdLoader.NativeAd ad) {
                NativeAdManager.nativeAd = ad;
                NativeAdManager.isLoading = false;
            }
        }, new NativeAdLoadCallback(activity)).loadAd(new AdLoadRequest(new RequestBuilder()));
    }
}
