// Stand-in for Play Install Referrer's InstallReferrerClientImpl (obfuscated name). There is no store here:
// c() (startConnection) reports a finished setup on the main thread, and the details it then gives hold no
// install_referrer, as for an install that did not come through a referral.
package h4;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

public final class b_2 extends InstallReferrerClient {
    public b_2(Context context) {
    }

    public void c(InstallReferrerStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstallReferrerSetupFinished(OK));
    }

    @Override
    public ReferrerDetails b() {
        return new ReferrerDetails(new Bundle());
    }
}
