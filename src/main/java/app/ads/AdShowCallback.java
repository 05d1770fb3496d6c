/*
 * Reacts to the full-screen lifecycle of a shown ad and, once it ends, resets state and triggers
 * the next load. Kind 0 clears App.connectionState, tells the AdCloseListener the ad closed and
 * calls DbUtil.load. Kind 1 clears AppOpenAdManager's stored ad and showing flag, tells the
 * listener and calls AppOpenAdManager.loadAd. The default branches, reached through the mediation
 * constructor's kind 2, forward dismiss and show events to the mediation listener. For kinds 0 and
 * 1, a dismissal and a failed show end the same way and differ only in the logged event name.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.es0;
import com.google.android.gms.internal.ads.jp;
import com.google.android.gms.ads.AdError;
import com.mitania.soulvpn.App;

import ads.AdCloseListener;

import com.google.android.gms.ads.FullScreenContentCallback;

import java.security.cert.X509Certificate;

import p7.h0_2;

import db.DbUtil;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import app.ads2.AdTracker;

import openad.AppOpenAdManager;

public final class AdShowCallback extends FullScreenContentCallback {
    // 0: interstitial, 1: app open ad, 2: mediation adapter
    public final int kind;
    public final Object listener;
    public final Object owner;

    /**
     * i is stored unchecked, so values other than 0 and 1 fall to the default branches, which cast
     * listener to es0.
     */
    public AdShowCallback(Activity activity, AdCloseListener completeListener, int i) {
        super();
        this.kind = i;
        this.owner = activity;
        this.listener = completeListener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0: {
                // Cleared before onAdClosed runs, so the listener no longer finds the dismissed ad
                // in connectionState.
                App.connectionState = null;
                Activity activity = (Activity) this.owner;
                AdTracker.logEvent(activity, "Analytic_AD_I_Show_Dismissed");
                AdCloseListener completeListener = (AdCloseListener) this.listener;
                // Kind 0 accepts a null listener. Kind 1 calls onAdClosed without a check, so that
                // kind needs a non-null listener.
                if (completeListener != null) {
                    completeListener.onAdClosed();
                }
                // DbUtil.load starts only after the listener has returned.
                DbUtil.load(activity, null);
                return;
            }
            case 1: {
                // Both AppOpenAdManager fields are reset before the listener runs, so the manager
                // already holds no ad and reports nothing showing when onAdClosed executes.
                AppOpenAdManager.appOpenAd = null;
                AppOpenAdManager.isShowing = false;
                Activity activity2 = (Activity) this.owner;
                AdTracker.logEvent(activity2, "Analytic_AD_Open_Show_Dismissed");
                ((AdCloseListener) this.listener).onAdClosed();
                AppOpenAdManager.loadAd(activity2, null);
                return;
            }
            default: {
                // The default branch requires listener to be an es0 instance. getClass() throws
                // NullPointerException on a null listener before anything is forwarded.
                es0 mediationListener = (es0) this.listener;
                mediationListener.getClass();
                // Preconditions.checkMainThread throws IllegalStateException off the main thread,
                // so this callback must arrive on the UI thread.
                com.google.android.gms.common.internal.Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                h0_2.d("Adapter called onAdClosed.");
                // A RemoteException from the forwarded call is logged and swallowed, so the
                // callback still returns normally.
                try {
                    ((jp) mediationListener.B).n();
                } catch (RemoteException e) {
                    h0_2.i("#007 Could not call remote method.", e);
                }
                return;
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        switch (this.kind) {
            case 0: {
                // This path runs the same steps as a dismissal: the stored ad is dropped, the
                // listener hears onAdClosed and DbUtil.load is called. Callers therefore handle a
                // failed show like a closed ad.
                App.connectionState = null;
                X509Certificate certificate = AdTracker.certificate;
                Activity activity = (Activity) this.owner;
                // error.getCode() is appended to the event name, so each failure value gets its own event.
                AdTracker.logEvent(activity, "Analytic_AD_I_Show_Failed_" + error.getCode());
                AdCloseListener completeListener = (AdCloseListener) this.listener;
                if (completeListener != null) {
                    completeListener.onAdClosed();
                }
                DbUtil.load(activity, null);
                return;
            }
            case 1: {
                AppOpenAdManager.appOpenAd = null;
                AppOpenAdManager.isShowing = false;
                X509Certificate certificate2 = AdTracker.certificate;
                Activity activity2 = (Activity) this.owner;
                // The error code is appended to the event name, so a failure with code 3 is logged
                // as Analytic_AD_Open_Show_Failed_3.
                AdTracker.logEvent(activity2, "Analytic_AD_Open_Show_Failed_" + error.getCode());
                ((AdCloseListener) this.listener).onAdClosed();
                AppOpenAdManager.loadAd(activity2, null);
                return;
            }
            // The mediation path does nothing when a show fails.
            default:
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            // Kinds 0 and 1 only log that the ad went full screen.
            case 0:
                AdTracker.logEvent((Activity) this.owner, "Analytic_AD_I_Show_FullScreen");
                return;
            case 1:
                AdTracker.logEvent((Activity) this.owner, "Analytic_AD_Open_Show_FullScreen");
                return;
            default: {
                es0 mediationListener = (es0) this.listener;
                mediationListener.getClass();
                com.google.android.gms.common.internal.Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                h0_2.d("Adapter called onAdOpened.");
                try {
                    ((jp) mediationListener.B).q();
                } catch (RemoteException e) {
                    h0_2.i("#007 Could not call remote method.", e);
                }
                return;
            }
        }
    }

    /**
     * Fixes kind at 2, so every callback takes the default branches, and those branches never read
     * owner.
     */
    public AdShowCallback(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationListener) {
        super();
        this.kind = 2;
        this.owner = abstractAdViewAdapter;
        this.listener = mediationListener;
    }
}
