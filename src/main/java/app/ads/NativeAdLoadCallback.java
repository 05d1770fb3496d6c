package app.ads;

import com.mitania.soulvpn.bean.ADMBean;
import com.mitania.soulvpn.bean.ADPBean;
import com.mitania.soulvpn.bean.RequestADBean;

import g.l_2;

import java.security.cert.X509Certificate;

import app.ads2.AdTracker;

import nativead.NativeAdManager;

/**
 * Only load failure is handled here.
 */
public final class NativeAdLoadCallback extends g7.b_2 {
    public final l_2 context;

    public NativeAdLoadCallback(l_2 activity) {
        super();
        this.context = activity;
    }

    @Override
    public final void b(g7.l_2 error) {
        X509Certificate certificate = AdTracker.certificate;
        AdTracker.logEvent(this.context, "Analytic_AD_Native_Request_Failed");
        // ADPBean's first argument is 2 here, 1 in AdLoadCallback and 0 in OpenAdLoadCallback.
        AdTracker.reportAdShow(new RequestADBean(new ADPBean(2, null, null, null, null, 30, null), new ADMBean(0, null, 0L, null, null, 30, null)));
        // The flag is cleared after the failure is reported.
        NativeAdManager.isLoading = false;
    }
}
