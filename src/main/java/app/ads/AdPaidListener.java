/*
 * Reports the revenue of a paid ad event, tagged with the server IP that a load callback saved for
 * the same ad. The ad passed at construction is the lookup key: its hash code indexes
 * App.pendingRequests. The value found there, or an empty string, goes into an ADEcpmBean together
 * with App.currentIp, App.prefetchedValue and the event's micros and currency code. Both index
 * values run the same steps.
 */
package app.ads;

import com.google.android.gms.internal.ads.tn;
import com.mitania.soulvpn.App;
import com.mitania.soulvpn.activities.MainActivity;
import com.mitania.soulvpn.bean.ADEcpmBean;

import com.google.android.gms.ads.OnPaidEventListener;

import java.util.HashMap;

import kotlin.collections.MapsKt;

import app.ads2.AdTracker;

public final class AdPaidListener implements OnPaidEventListener {
    public final tn ad;
    public final int index;

    public AdPaidListener(tn adObject, int i) {
        this.index = i;
        this.ad = adObject;
    }

    @Override
    public final void onPaidEvent(com.google.android.gms.ads.AdValue adValue) {
        switch (this.index) {
            case 0:
                String str = "";
                if (MainActivity.vpnState == 2) {
                    HashMap hashMap = App.pendingRequests;
                    tn loadedAd = this.ad;
                    // containsKey guards the lookup because MapsKt.getValue throws
                    // NoSuchElementException for a missing key. An ad loaded while vpnState was
                    // not 2 has no entry and keeps the empty string.
                    if (hashMap.containsKey(loadedAd.hashCode())) {
                        str = (String) MapsKt.getValue(hashMap, loadedAd.hashCode());
                    }
                }
                // getValueMicros is sent as its decimal string with no scaling, so 1500000 becomes
                // "1500000".
                AdTracker.reportAdValue(new ADEcpmBean(str, App.currentIp, String.valueOf(adValue.getValueMicros()), "1", App.prefetchedValue, String.valueOf(adValue.getCurrencyCode())));
                return;
            default:
                String str2 = "";
                if (MainActivity.vpnState == 2) {
                    HashMap hashMap2 = App.pendingRequests;
                    tn loadedAd2 = this.ad;
                    if (hashMap2.containsKey(loadedAd2.hashCode())) {
                        str2 = (String) MapsKt.getValue(hashMap2, loadedAd2.hashCode());
                    }
                }
                AdTracker.reportAdValue(new ADEcpmBean(str2, App.currentIp, String.valueOf(adValue.getValueMicros()), "1", App.prefetchedValue, String.valueOf(adValue.getCurrencyCode())));
                return;
        }
    }
}
