package app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mitania.soulvpn.activities.MainActivity;

import notifier.VpnStateNotifier;

/**
 * When the user unlocks the device, the VPN-state notification is refreshed so it shows the
 * current state.
 */
public final class UserPresentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
            VpnStateNotifier.INSTANCE.update(context, MainActivity.vpnState != 0 ? 2 : 3);
        }
    }
}
