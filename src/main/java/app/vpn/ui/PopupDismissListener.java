/*
 * Reacts to popups closing on the main screen. Mode 0, the close of the RatePopup, posts a
 * BindingAction to the activity. Any other mode, the close of the loading popup, first checks that
 * the session is recent enough to extend. If the remaining countdown does not exceed the
 * configured cap, it opens a RatePopup whose own close comes back here as mode 0; above the cap it
 * shows the configured tip text instead.
 */
package app.vpn.ui;

import android.text.TextUtils;
import android.widget.PopupWindow;
import android.widget.Toast;


import action.BindingAction;

import config.RemoteConfigManager;

import popup.RatePopup;

/** Popup-closing callback: {@code mode} 1 = LoadingPopup dismissed, 0 = RatePopup dismissed. */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {

  /** 0 = dismissal of the RatePopup, 1 = dismissal of the LoadingPopup. */
  public final int mode;
  public final MainController owner;

  public PopupDismissListener(MainController owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final void onDismiss() {
    int state = mode;
    MainController owner = this.owner;
    switch (state) {
      case 0 -> owner.activity.postToBinding(new BindingAction(2));
      default -> {
        // Extending needs a non-null connectionState and System.currentTimeMillis() minus lastConnectTime below
        // 3600000. Otherwise only the error toast is shown.
        boolean z = com.mitania.soulvpn.App.connectionState != null &&
            System.currentTimeMillis() - com.mitania.soulvpn.App.lastConnectTime < 3600000;
        if (!z) {
          Toast.makeText(owner.activity, "Failed to increase duration, please try again later!", 0).show();
          return;
        }
        // A missing config or max_c_time counts as 0, which disables the cap, so the RatePopup
        // opens.
        int intValue = (RemoteConfigManager.getConfig() == null || RemoteConfigManager.getConfig().getMax_c_time() == null)
            ? 0 : RemoteConfigManager.getConfig().getMax_c_time().intValue();
        // The cap is in minutes while connectTimeoutSeconds is in seconds. With a max_c_time of 20
        // the limit is 1200, so a countdown of 1200 opens the RatePopup and 1201 does not.
        if (intValue <= 0 || com.mitania.soulvpn.App.connectTimeoutSeconds <= intValue * 60) {
          owner.activity.navigator = new RatePopup(owner.activity, new PopupDismissListener(owner, 0));
          RatePopup ratePopup = owner.activity.navigator;
          ratePopup.popup.showAtLocation(owner.binding.root, 17, 0, 0);
        } else {
          // The tip toast appears only when max_c_tips is non-empty; otherwise nothing is shown
          // above the cap.
          if (!TextUtils.isEmpty(RemoteConfigManager.getConfig() != null ? RemoteConfigManager.getConfig().getMax_c_tips() : null)) {
            Toast.makeText(owner.activity, String.valueOf(RemoteConfigManager.getConfig() != null ? RemoteConfigManager.getConfig().getMax_c_tips() : null), 0).show();
          }
        }
      }
    }
  }
}
