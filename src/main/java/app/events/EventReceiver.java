package app.events;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mitania.soulvpn.App;
import com.mitania.soulvpn.activities.MainActivity;
import com.mitania.soulvpn.bean.EventMessageBean;

import app.binding.MainBinding;
import app.click.MainActivityRunnable;
import app.vpn.ui.MainController;
import receiver.AppReceiver;

/**
 * Receiver of the VPN service's "de.blinkt.openvpn.VPN_STATUS" broadcast on the main screen
 * (kind 11). The "status" extra (the tunnel's level) drives MainActivity.vpnState and the
 * controller: the connecting levels show connecting, LEVEL_CONNECTED shows connected and goes on
 * to the interstitial and the connected screen, and a tunnel that ends while connected is taken
 * down like a stop. A tunnel that ends while still connecting is left to the connect timeout,
 * which tries the next port or opens the failure screen.
 */
public final class EventReceiver extends AppReceiver {
    private static final String TAG = "EventReceiver";

    public final MainActivity activity;

    public EventReceiver(int kind, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String status = intent.getStringExtra("status");
        if (status == null) {
            return;
        }
        Log.i(TAG, "VPN status " + status + " (" + intent.getStringExtra("detailstatus") + ")");
        MainActivity activity = this.activity;
        MainBinding binding = (MainBinding) activity.getBinding();
        if (binding == null) {
            return;
        }
        MainController controller = binding.mainController;
        switch (status) {
            case "LEVEL_START":
            case "LEVEL_CONNECTING_NO_SERVER_REPLY_YET":
            case "LEVEL_CONNECTING_SERVER_REPLIED":
            case "LEVEL_WAITING_FOR_USER_INPUT":
                // Only an attempt the app started (or a connected tunnel that reconnects) counts.
                if (MainActivity.vpnState == 0) {
                    return;
                }
                MainActivity.vpnState = 1;
                if (controller != null) {
                    controller.onConnecting();
                }
                return;
            case "LEVEL_CONNECTED": {
                if (MainActivity.vpnState != 1) {
                    return;
                }
                long now = System.currentTimeMillis();
                MainActivity.vpnState = 2;
                // How long this connect took, reported by the connected screen.
                if (MainActivity.reconnectTime > 0L) {
                    MainActivity.adShownTime = now - MainActivity.reconnectTime;
                }
                // A new connection: the connected screen has not been shown for it yet, and the
                // granted time starts again at the 600 s that onConnected counts down from.
                MainActivity.adPending = false;
                App.reconnectIntervalSeconds = 600;
                if (controller != null) {
                    controller.onConnected();
                }
                // Loads the interstitial; once loaded the connected screen opens.
                binding.root.post(new MainActivityRunnable(activity, 2));
                return;
            }
            case "LEVEL_NOTCONNECTED":
            case "LEVEL_NONETWORK":
            case "LEVEL_AUTH_FAILED":
                if (MainActivity.vpnState != 2) {
                    return;
                }
                // The tunnel ended on its own while connected: handled as the StopVpn event (the
                // connection is saved and the screen shows disconnected).
                activity.onEventMessageReceive(new EventMessageBean(EventMessageBean.Companion.getStopVpn(), ""));
                return;
            default:
                return;
        }
    }
}
