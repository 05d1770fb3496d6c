package listeners;

import com.mitania.soulvpn.App;
import com.mitania.soulvpn.activities.MainActivity;
import com.mitania.soulvpn.bean.ADEcpmBean;

import app.ads2.AdTracker;
import app.binding.MainBinding;
import callbacks.PrivacyDismissCallback;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Kind 1: the privacy popup of the main screen closed, so the main screen's start-up goes on with
 * its next step (MainActivity.startTask). Kinds 25, 26 and 27: a paid impression of the banner
 * (25) or of an interstitial shown by the loading screen (26, 27); its value is reported like the
 * interstitial's (AdPaidListener), with the current server while connected.
 */
public final class IndexedListener implements PrivacyDismissCallback, OnPaidEventListener {
    public final MainActivity activity;

    public IndexedListener(int kind) {
        this.activity = null;
    }

    public IndexedListener(int kind, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        MainActivity activity = this.activity;
        ((MainBinding) activity.getBinding()).getRoot().post(activity.startTask);
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        String serverIp = "";
        if (MainActivity.vpnState == 2) {
            serverIp = MainActivity.currentServer.getIp();
        }
        AdTracker.reportAdValue(new ADEcpmBean(serverIp, App.currentIp, String.valueOf(adValue.getValueMicros()), "1", App.prefetchedValue, String.valueOf(adValue.getCurrencyCode())));
    }
}
