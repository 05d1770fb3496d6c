/*
 * Turns a VPN state into the status notification: the text comes from the state and
 * MainActivity.currentServer, a tap goes to NotifyActivity, and the result is posted under one
 * fixed id through the system notification manager.
 */
package notifier;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.mitania.soulvpn.R;
import com.mitania.soulvpn.activities.MainActivity;
import com.mitania.soulvpn.activities.NotifyActivity;
import com.mitania.soulvpn.bean.ServerBean;

/**
 * Posts the VPN-state notification on the status channel, or updates it in place: state 2 shows
 * the connected server, state 3 (any other) shows that the VPN is not connected. Tapping it opens
 * NotifyActivity.
 */
public final class VpnStateNotifier {
    public static final VpnStateNotifier INSTANCE = new VpnStateNotifier();

    // One id, so each update replaces the previous notification.
    public static final int NOTIFICATION_ID = 1001;
    /**
     * From Android 8 on, the notification only appears if a channel with this id already exists.
     */
    public static final String CHANNEL_ID = "openvpn_newstat";

    private VpnStateNotifier() {
    }

    public final void update(Context context, int state) {
        String text;
        if (state == 2) {
            // Precondition: currentServer is set whenever state 2 is passed.
            ServerBean server = MainActivity.currentServer;
            // With c_n "Japan" this reads "Connected to Japan (", then the ip and ")".
            text = "Connected to " + server.getC_n() + " (" + server.getIp() + ")";
        } else {
            text = "Not connected. Tap to connect.";
        }
        Intent intent = new Intent(context, NotifyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 plus FLAG_UPDATE_CURRENT reuse one pending intent across updates;
        // FLAG_IMMUTABLE is needed from Android 12.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // The channel constructor exists from API 26 only.
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, CHANNEL_ID)
                : new Notification.Builder(context);
        // Ongoing only while connected; setOnlyAlertOnce keeps later updates from alerting again.
        Notification notification = builder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setOnlyAlertOnce(true)
                .setOngoing(state == 2)
                .build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(NOTIFICATION_ID, notification);
    }
}
