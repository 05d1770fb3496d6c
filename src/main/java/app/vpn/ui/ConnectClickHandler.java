/*
 * Turns a click on one of MainController's two buttons into the loading-popup flow. invoke
 * receives the clicked View and passes it to handleClick, which sets App.vpnConnected according to
 * mode. handleClick then builds a LoadingPopup, shows it at the centre (gravity 17) of the root
 * layout and keeps it on the activity as presenter.
 */
package app.vpn.ui;

import android.view.View;

import popup.LoadingPopup;

/** Click handler of the tvBtnT / tvBtnF buttons in {@link MainController}. */
public final class ConnectClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

  /** 0 = tvBtnT (clears {@code App.vpnConnected}), 1 = tvBtnF (sets it); both then show the loading popup. */
  public final int mode;

  public final MainController owner;

  public ConnectClickHandler(MainController owner, int mode) {
    // Arity 1 for the Kotlin Lambda base matches the single View argument that invoke accepts.
    super(1);
    this.mode = mode;
    this.owner = owner;
  }

  public final void handleClick(View view) {
    int state = mode;
    MainController owner = this.owner;
    switch (state) {
      case 0 -> {
        com.mitania.soulvpn.App.vpnConnected = false;
        // Listener mode 1 means that closing this popup runs the duration-extension check in
        // PopupDismissListener.
        LoadingPopup loadingPopup = new LoadingPopup(owner.activity, new PopupDismissListener(owner, 1));
        loadingPopup.popup.showAtLocation(owner.binding.root, 17, 0, 0);
        owner.activity.presenter = loadingPopup;
      }
      default -> {
        com.mitania.soulvpn.App.vpnConnected = true;
        LoadingPopup loadingPopup2 = new LoadingPopup(owner.activity, new PopupDismissListener(owner, 1));
        loadingPopup2.popup.showAtLocation(owner.binding.root, 17, 0, 0);
        owner.activity.presenter = loadingPopup2;
      }
    }
  }

  @Override
  public final Object invoke(Object obj) {
    kotlin.Unit unit = kotlin.Unit.INSTANCE;
    switch (mode) {
      case 0:
        handleClick((View) obj);
        return unit;
      default:
        handleClick((View) obj);
        return unit;
    }
  }
}
