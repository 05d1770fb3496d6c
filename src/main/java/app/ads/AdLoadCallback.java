/*
 * Takes the result of an ad load from the Google Mobile Ads SDK and writes it into shared static
 * state and reports. kind selects the path: kind 0 reports the request, attaches an AdPaidListener
 * with index 0 and calls openNextScreen on an ActivityActionHandler, while any other kind uses
 * index 1 and calls back into an AdCallback. On success the ad is stored in App.connectionState,
 * and when MainActivity.vpnState is 2 the current server IP is filed in App.pendingRequests under
 * the ad's hash code, where AdPaidListener later reads it. On failure App.connectionState is
 * cleared instead.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.tn;
import com.google.gson.Gson;
import com.mitania.soulvpn.App;
import com.mitania.soulvpn.activities.MainActivity;
import com.mitania.soulvpn.bean.ADMBean;
import com.mitania.soulvpn.bean.ADPBean;
import com.mitania.soulvpn.bean.LogBean;
import com.mitania.soulvpn.bean.RequestADBean;

import com.google.android.gms.ads.LoadAdError;

import db.DbUtil;

import app.click.ActivityActionHandler;

import app.ads2.AdTracker;

import config.RemoteConfigManager;

public final class AdLoadCallback extends com.google.android.gms.ads.AdLoadCallback {
    // 0: callback is an AdLoadedListener; otherwise an AdCallback
    public final int kind;
    public final Object callback;
    public final Context context;

    /**
     * kind is not checked: 0 selects the first branch in every method and any other value selects
     * the second, so callback must have the type that branch casts to or a ClassCastException
     * follows.
     */
    public AdLoadCallback(int i, Context context, Object obj) {
        super();
        this.kind = i;
        this.context = context;
        this.callback = obj;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this.kind) {
            // In the RequestADBean pair, ADMBean is 0 on failure and 1 on success, and ADPBean 1
            // marks this load path, while the open and native callbacks use 0 and 2. Only this
            // branch resets DbUtil.loading on failure.
            case 0:
                AdTracker.logEvent(this.context, "Analytic_AD_I_Request_Failed");
                AdTracker.reportAdShow(new RequestADBean(new ADPBean(1), new ADMBean(0)));
                App.connectionState = null;
                DbUtil.loading = false;
                return;
            default:
                AdTracker.logEvent(this.context, "Analytic_AD_I_Request_Failed");
                // The callback is cast and called without a null check, so a non-zero kind needs a
                // non-null AdCallback.
                App.connectionState = null;
                ((AdCallback) this.callback).onAdFailed();
                return;
        }
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // Both branches make the same call, because handleAdLoaded does its own split on kind. The
        // cast requires the SDK to deliver a tn instance.
        switch (this.kind) {
            case 0:
                handleAdLoaded((tn) ad);
                return;
            default:
                handleAdLoaded((tn) ad);
                return;
        }
    }

    public final void handleAdLoaded(tn ad) {
        switch (this.kind) {
            case 0: {
                AdTracker.logEvent(this.context, "Analytic_AD_I_Request_Success");
                AdTracker.reportAdShow(new RequestADBean(new ADPBean(1), new ADMBean(1)));
                // The IP is saved only when vpnState equals 2. Otherwise AdPaidListener finds no
                // entry for this ad and reports an empty string.
                if (MainActivity.vpnState == 2) {
                    App.pendingRequests.put(ad.hashCode(), MainActivity.currentServer.getIp());
                    MainActivity.currentServer.getIp();
                }
                String serverJson = new Gson().toJson(MainActivity.currentServer);
                Gson gson = new Gson();
                // The log pairs the serialized current server with the remote config, and code 317
                // here against 318 in the other branch is the only difference between the two
                // reports.
                AdTracker.reportLog(new LogBean(317, "ServerBean:" + serverJson + "__RemoteConfig" + gson.toJson(RemoteConfigManager.getConfig())));
                ad.setOnPaidEventListener(new AdPaidListener(ad, 0));
                // The ad stays in App.connectionState until AdShowCallback kind 0 clears it on
                // dismissal or on a failed show.
                App.connectionState = ad;
                DbUtil.loading = false;
                App.lastConnectTime = System.currentTimeMillis();
                // callback is declared as AdLoadedListener but must also be an
                // ActivityActionHandler, since openNextScreen is reached through that cast.
                AdLoadedListener loadedListener = (AdLoadedListener) this.callback;
                if (loadedListener != null) {
                    ((ActivityActionHandler) loadedListener).openNextScreen();
                }
                return;
            }
            default: {
                // Unlike kind 0, this branch sends no RequestADBean report and leaves
                // DbUtil.loading unchanged.
                AdTracker.logEvent(this.context, "Analytic_AD_I_Request_Success");
                if (MainActivity.vpnState == 2) {
                    App.pendingRequests.put(ad.hashCode(), MainActivity.currentServer.getIp());
                    MainActivity.currentServer.getIp();
                }
                String serverJson = new Gson().toJson(MainActivity.currentServer);
                Gson gson = new Gson();
                AdTracker.reportLog(new LogBean(318, "ServerBean:" + serverJson + "__RemoteConfig" + gson.toJson(RemoteConfigManager.getConfig())));
                ad.setOnPaidEventListener(new AdPaidListener(ad, 1));
                App.connectionState = ad;
                // The time comes from System.currentTimeMillis() here, not from System.currentTimeMillis() as in kind
                // 0.
                App.lastConnectTime = System.currentTimeMillis();
                // A null AdCallback is tolerated here, although the failure path requires one.
                AdCallback adCallback = (AdCallback) this.callback;
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
                return;
            }
        }
    }
}
