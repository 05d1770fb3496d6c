package callbacks;

import com.google.android.gms.internal.ads.se;
import com.mitania.soulvpn.App;
import com.mitania.soulvpn.activities.MainActivity;
import com.mitania.soulvpn.bean.ADEcpmBean;

import java.util.HashMap;

import app.ads2.AdTracker;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Reports the revenue of a paid impression of the app-open ad (kind 23) to the backend, like
 * AdPaidListener does for the interstitial: the server IP is the one recorded under the ad's
 * hashCode when it loaded while connected, else empty.
 */
public final class DispatchCallback implements OnPaidEventListener {
    public final se ad;

    public DispatchCallback(int kind, se openAd) {
        this.ad = openAd;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        String serverIp = "";
        HashMap hashMap = App.pendingRequests;
        if (MainActivity.vpnState == 2 && hashMap.containsKey(this.ad.hashCode())) {
            serverIp = (String) hashMap.get(this.ad.hashCode());
        }
        // Ad type "0" is the app-open ad, as ADPBean counts the ad kinds.
        AdTracker.reportAdValue(new ADEcpmBean(serverIp, App.currentIp, String.valueOf(adValue.getValueMicros()), "0", App.prefetchedValue, String.valueOf(adValue.getCurrencyCode())));
    }
}
