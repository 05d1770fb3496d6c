package task;

import android.content.Intent;

import com.mitania.soulvpn.activities.ConnectFailureActivity;
import com.mitania.soulvpn.activities.MainActivity;

import app.support2.AppHelper;
import app.vpn.ui.MainController;

/**
 * Connect timeout of the main screen (kind 7), posted by MainController.startConnect and removed by
 * onConnected. When it fires while the attempt is still connecting, the attempt is stopped and
 * the next port of MainActivity.ports is tried; after the last port the state goes back to
 * disconnected and the failure screen opens.
 */
public final class ActionRunnable implements Runnable {
    public final MainController controller;
    public final MainActivity activity;

    public ActionRunnable(MainController controller, int kind, MainActivity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Connected in time, or the attempt was given up meanwhile: nothing to do.
        if (MainActivity.vpnState != 1) {
            return;
        }
        MainController controller = this.controller;
        AppHelper.disconnectVpn();
        // A timeout still queued from an earlier start must not cut the next attempt short.
        controller.binding.root.removeCallbacks(this);
        MainActivity.serverIndex++;
        if (MainActivity.serverIndex < MainActivity.ports.size()) {
            controller.startConnect();
            return;
        }
        MainActivity.serverIndex = 0;
        MainActivity.vpnState = 0;
        controller.onDisconnected();
        MainActivity activity = this.activity;
        activity.startActivity(new Intent(activity, ConnectFailureActivity.class));
    }
}
