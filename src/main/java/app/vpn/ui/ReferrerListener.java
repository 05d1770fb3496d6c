/*
 * Receives the result of the install-referrer connection started by MainController. When setup
 * reports OK (0), it reads the install_referrer string through the client held in the shared
 * ObjectRef. It stores that string in App.userRegion only if it is non-empty.
 */
package app.vpn.ui;

import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

/** Stores the Play install referrer in {@code App.userRegion}. */
public final class ReferrerListener implements InstallReferrerStateListener {

  public final kotlin.jvm.internal.Ref.ObjectRef referrerClient;

  public ReferrerListener(kotlin.jvm.internal.Ref.ObjectRef referrerClient) {
    this.referrerClient = referrerClient;
  }

  @Override
  public final void onInstallReferrerSetupFinished(int i) {
    if (i == 0) {
      // Any exception while reading the referrer is caught and ignored, leaving App.userRegion
      // unchanged.
      try {
        String string = ((InstallReferrerClient) referrerClient.element).getInstallReferrer().bundle.getString("install_referrer");
        if (!TextUtils.isEmpty(string)) {
          com.mitania.soulvpn.App.userRegion = string;
        }
      } catch (Exception ignored) {}
    }
  }

  @Override
  public final void onInstallReferrerServiceDisconnected() {
  }
}
