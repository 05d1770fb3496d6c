/*
 * Takes the result of an app open ad load and stores a loaded ad in AppOpenAdManager, which
 * AdShowCallback kind 1 clears after the ad is shown. On success it reports the request with
 * ADPBean 0 and, when vpnState is 2, files the server IP in App.pendingRequests under the ad's
 * hash code. It then registers a DispatchCallback on the ad and calls openNextScreen on the
 * ActivityActionHandler. Both outcomes reset AppOpenAdManager.isLoading.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.se;
import com.google.gson.Gson;
import com.mitania.soulvpn.App;
import com.mitania.soulvpn.activities.MainActivity;
import com.mitania.soulvpn.bean.ADMBean;
import com.mitania.soulvpn.bean.ADPBean;
import com.mitania.soulvpn.bean.LogBean;
import com.mitania.soulvpn.bean.RequestADBean;

import com.google.android.gms.ads.LoadAdError;

import java.security.cert.X509Certificate;

import m7.n2_2;

import p7.h0_2;

import app.ads2.AdTracker;

import app.click.ActivityActionHandler;

import callbacks.DispatchCallback;

import config.RemoteConfigManager;

import openad.AppOpenAdManager;

public final class OpenAdLoadCallback extends com.google.android.gms.ads.AdLoadCallback {
    public final Context context;
    public final AdLoadedListener listener;

    /**
     * The handler is stored as an AdLoadedListener, and because only this constructor sets it, the
     * cast back to ActivityActionHandler in onAdLoaded always succeeds.
     */
    public OpenAdLoadCallback(Context context, ActivityActionHandler activityActionHandler) {
        super();
        this.context = context;
        this.listener = activityActionHandler;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        X509Certificate certificate = AdTracker.certificate;
        AdTracker.logEvent(this.context, "Analytic_AD_Open_Request_Failed");
        AdTracker.reportAdShow(new RequestADBean(new ADPBean(0), new ADMBean(0)));
        AppOpenAdManager.isLoading = false;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        se openAd = (se) ad;
        X509Certificate certificate = AdTracker.certificate;
        AdTracker.logEvent(this.context, "Analytic_AD_Open_Request_Success");
        AdTracker.reportAdShow(new RequestADBean(new ADPBean(0), new ADMBean(1)));
        if (MainActivity.vpnState == 2) {
            App.pendingRequests.put(openAd.hashCode(), MainActivity.currentServer.getIp());
            MainActivity.currentServer.getIp();
        }
        String serverJson = new Gson().toJson(MainActivity.currentServer);
        Gson gson = new Gson();
        AdTracker.reportLog(new LogBean(319, "ServerBean:" + serverJson + "__RemoteConfig" + gson.toJson(RemoteConfigManager.getConfig())));
        DispatchCallback paidCallback = new DispatchCallback(23, openAd);
        // A RemoteException during registration is logged and the method carries on, so the ad is
        // still stored without that callback.
        try {
            openAd.a.E2(new n2_2(paidCallback));
        } catch (RemoteException e) {
            h0_2.i("#007 Could not call remote method.", e);
        }
        AppOpenAdManager.appOpenAd = openAd;
        AppOpenAdManager.isLoading = false;
        // loadTime records when the stored ad arrived and is set in the same step as appOpenAd.
        AppOpenAdManager.loadTime = System.currentTimeMillis();
        AdLoadedListener loadedListener = this.listener;
        if (loadedListener != null) {
            ((ActivityActionHandler) loadedListener).openNextScreen();
        }
    }
}
