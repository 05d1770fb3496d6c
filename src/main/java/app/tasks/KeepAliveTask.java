package app.tasks;

import android.content.Context;
import android.os.Handler;

import com.mitania.soulvpn.activities.MainActivity;

import app.holders.HandlerHolder;
import notifier.VpnStateNotifier;

/**
 * Keep-alive run of the hourly alarm (kind 3): on the holder's handler thread it refreshes the
 * VPN-state notification, state 2 while the VPN is up and 3 otherwise.
 */
public final class KeepAliveTask implements Runnable {
    public final HandlerHolder holder;
    public final Context context;

    public KeepAliveTask(HandlerHolder holder, int kind, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void run() {
        Handler handler = holder.handler;
        Context appContext = context.getApplicationContext();
        handler.post(() -> VpnStateNotifier.INSTANCE.update(appContext, MainActivity.vpnState != 0 ? 2 : 3));
    }
}
