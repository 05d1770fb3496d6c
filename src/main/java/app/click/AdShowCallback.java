/*
 * Reacts to the show lifecycle of the full-screen ad on the loading-ad screen. Each callback logs
 * its own analytics event through AdTracker, using the activity's base context. The dismissed and
 * failed-to-show paths also close the screen through cancelAndFinish.
 */
package app.click;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.mitania.soulvpn.activities.LoadingAdActivity;

import app.ads2.AdTracker;

import java.security.cert.X509Certificate;

public final class AdShowCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final LoadingAdActivity activity;

    public AdShowCallback(final LoadingAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        final X509Certificate certificate = AdTracker.certificate;
        final LoadingAdActivity activity = this.activity;
        final Context baseContext = activity.getBaseContext();
        AdTracker.logEvent(baseContext, "Analytic_AD_I_Page_Show_Dismissed");
        // Dismissal and a failed show both end here, so the loading screen closes whether or not
        // the ad was seen.
        activity.cancelAndFinish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(final AdError error) {
        final X509Certificate certificate = AdTracker.certificate;
        final LoadingAdActivity activity = this.activity;
        final Context baseContext = activity.getBaseContext();
        AdTracker.logEvent(baseContext, "Analytic_AD_I_Page_Show_Failed");
        activity.cancelAndFinish();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        final X509Certificate certificate = AdTracker.certificate;
        final Context baseContext = this.activity.getBaseContext();
        // A successful show does not finish the activity; closing waits for
        // onAdDismissedFullScreenContent.
        AdTracker.logEvent(baseContext, "Analytic_AD_I_Page_Show_FullScreen");
    }
}
