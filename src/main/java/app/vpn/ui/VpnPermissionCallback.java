/*
 * Handles the return from the system VPN permission screen by calling VpnService.prepare again.
 * Only when that returns null, meaning permission is granted, does it reset serverIndex and
 * reconnectTime and call MainController.startConnect. Kind 0 also picks a server first, and a
 * refused request does nothing.
 */
package app.vpn.ui;

import android.net.VpnService;

import com.mitania.soulvpn.activities.MainActivity;

import app.support2.AppHelper;

/** Result callback for the VPN permission launchers in {@link MainController}. */
public final class VpnPermissionCallback implements androidx.activity.result.ActivityResultCallback {

  /** 0 = launcher used by the connect button, which also calls {@code AppHelper.selectBestServer()}; 1 = the second launcher. */
  public final int kind;

  public final MainActivity activity;
  public final MainController owner;

  public VpnPermissionCallback(MainActivity activity, MainController owner, int kind) {
    this.kind = kind;
    this.activity = activity;
    this.owner = owner;
  }

  @Override
  public final void onActivityResult(Object obj) {
    int state = kind;
    MainController owner = this.owner;
    MainActivity activity = this.activity;
    switch (state) {
      case 0 -> {
        if (VpnService.prepare(activity) == null) {
          MainActivity.serverIndex = 0;
          AppHelper.selectBestServer();
          MainActivity.reconnectTime = 0L;
          owner.startConnect();
        }
      }
      default -> {
        // Kind 1 keeps the current server, so currentServer must already be set whenever this
        // launcher is used.
        if (VpnService.prepare(activity) == null) {
          MainActivity.serverIndex = 0;
          MainActivity.reconnectTime = 0L;
          owner.startConnect();
        }
      }
    }
  }
}
