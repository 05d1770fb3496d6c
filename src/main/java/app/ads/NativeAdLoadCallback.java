/*
 * Handles a failed native ad load: it logs the failure event, reports a failed request with
 * ADPBean 2 and resets NativeAdManager.isLoading.
 */
package app.ads;

import com.mitania.soulvpn.bean.ADMBean;
import com.mitania.soulvpn.bean.ADPBean;
import com.mitania.soulvpn.bean.RequestADBean;

import compat.CompatActivity;

import java.security.cert.X509Certificate;

import app.ads2.AdTracker;

import nativead.NativeAdManager;

public final class NativeAdLoadCallback extends com.google.android.gms.ads.AdListener {
    public final CompatActivity context;

    public NativeAdLoadCallback(CompatActivity activity) {
        super();
        this.context = activity;
    }

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        X509Certificate certificate = AdTracker.certificate;
        AdTracker.logEvent(this.context, "Analytic_AD_Native_Request_Failed");
        AdTracker.reportAdShow(new RequestADBean(new ADPBean(2), new ADMBean(0)));
        // Only the failure callback is overridden, so a successful load changes neither this flag
        // nor any report made here.
        NativeAdManager.isLoading = false;
    }
}
