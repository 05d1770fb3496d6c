// Stand-in for Play Install Referrer's InstallReferrerClientImpl. There is no store here:
// startConnection reports a finished setup on the main thread, and the details it then gives hold no
// install_referrer, as for an install that did not come through a referral.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class InstallReferrerClientImpl extends InstallReferrerClient {
    public InstallReferrerClientImpl(Context context) {
    }

    public void startConnection(InstallReferrerStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstallReferrerSetupFinished(OK));
    }

    @Override
    public ReferrerDetails getInstallReferrer() {
        return new ReferrerDetails(new Bundle());
    }
}
