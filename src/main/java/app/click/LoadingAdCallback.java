/*
 * Receives the interstitial load result for the loading-ad screen. A failure logs an event and
 * closes the screen. A success logs an event and may record which server the ad belongs to. It
 * then attaches a paid-event listener and shows the ad stored in App.connectionState, so that
 * field must already hold the loaded ad when onAdLoaded runs.
 */
package app.click;

import android.content.Context;

import com.mitania.soulvpn.App;
import com.mitania.soulvpn.activities.LoadingAdActivity;
import com.mitania.soulvpn.activities.MainActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.ads.AdCallback;
import app.ads2.AdTracker;
import listeners.IndexedListener;
import kotlin.jvm.internal.Intrinsics;

import java.security.cert.X509Certificate;
import java.util.HashMap;

public final class LoadingAdCallback implements AdCallback {
    public final LoadingAdActivity activity;

    public LoadingAdCallback(final LoadingAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailed() {
        final X509Certificate certificate = AdTracker.certificate;
        final LoadingAdActivity activity = this.activity;
        final Context baseContext = activity.getBaseContext();
        AdTracker.logEvent(baseContext, "Analytic_AD_I_Page_Request_Failed");
        // A failed load ends the screen the same way a failed show does, through cancelAndFinish.
        activity.cancelAndFinish();
    }

    @Override
    public final void onAdLoaded() {
        final X509Certificate certificate = AdTracker.certificate;
        final LoadingAdActivity activity = this.activity;
        final Context baseContext = activity.getBaseContext();
        AdTracker.logEvent(baseContext, "Analytic_AD_I_Page_Request_Success");
        // When vpnState is 2, maps the ad's hash code to the current server's IP in
        // App.pendingRequests; the key is 0 if no ad is stored.
        if (MainActivity.vpnState == 2) {
            final HashMap map = App.pendingRequests;
            final InterstitialAd loadedAd = App.connectionState;
            map.put(loadedAd != null ? loadedAd.hashCode() : 0, MainActivity.currentServer.getIp());
        }
        final InterstitialAd connectionState = App.connectionState;
        // checkNotNull throws NullPointerException when App.connectionState is null, so both the
        // listener setup and the show need a stored ad.
        Intrinsics.checkNotNull(connectionState);
        connectionState.setOnPaidEventListener(new IndexedListener(27));
        final InterstitialAd shownAd = App.connectionState;
        Intrinsics.checkNotNull(shownAd);
        // Shows the ad that just got the paid-event listener; the show outcome then goes to the
        // activity's own callbacks.
        activity.showInterstitialAd(shownAd);
    }
}
