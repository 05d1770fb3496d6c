/*
 * Static helpers that build notification channels, set job constraints, register broadcast
 * receivers with an explicit export flag and enable a StrictMode check. Callers create a channel,
 * adjust it with the setter helpers such as applyChannelDefaults, and register it themselves,
 * because nothing here calls NotificationManager.createNotificationChannel. NotificationChannel
 * and the three-argument registerReceiver are platform APIs from API 26, so callers must check the
 * SDK level first.
 */
package app.support;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.StrictMode;

import com.mitania.soulvpn.activities.MainActivity;

import core.CoreReceiver;

import receiver.AppReceiver;

public abstract class NotificationHelper {

    public static NotificationChannel createUserRequestChannel(String name) {
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH, the same level the other
        // user-request channel uses.
        return new NotificationChannel("openvpn_userreq", name, 4);
    }

    public static void enableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(true);
    }

    public static void disableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static void setHighImportance(NotificationChannel notificationChannel) {
        notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createUserRequiredChannel() {
        return new NotificationChannel("openvpn_userreqired", "User interaction required notify", NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * The caller supplies the importance here, while the other channel factories fix it.
     */
    public static NotificationChannel createOfflineChannel(int importance) {
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
    }

    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    public static NotificationChannel createBackgroundChannel(String name) {
        // IMPORTANCE_MIN ranks this channel below the statistics channel's IMPORTANCE_LOW.
        return new NotificationChannel("openvpn_bg", name, NotificationManager.IMPORTANCE_MIN);
    }

    public static void enableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }

    public static void requireBatteryNotLow(JobInfo.Builder builder, boolean b) {
        builder.setRequiresBatteryNotLow(b);
    }

    // 4 is Context.RECEIVER_NOT_EXPORTED
    public static void registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }

    public static void registerAppReceiver(Context context, AppReceiver appReceiver, IntentFilter intentFilter) {
        // Same not-exported flag as registerReceiverCompat, with the parameter typed as
        // AppReceiver.
        context.registerReceiver(appReceiver, intentFilter, 4);
    }

    public static void registerSecondReceiver(Context context, CoreReceiver coreReceiver, IntentFilter intentFilter) {
        context.registerReceiver(coreReceiver, intentFilter, 4);
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        // Changes the builder in place, so the caller must still build and apply the policy for
        // the check to take effect.
        builder.detectUnbufferedIo();
    }

    // 2 is Context.RECEIVER_EXPORTED
    public static void registerActivityReceiver(MainActivity mainActivity, AppReceiver appReceiver, IntentFilter intentFilter) {
        // The exported flag lets broadcasts from other apps reach this receiver, unlike the
        // not-exported helpers above.
        mainActivity.registerReceiver(appReceiver, intentFilter, 2);
    }

    public static NotificationChannel createStatisticsChannel(String name) {
        return new NotificationChannel("openvpn_newstat", name, NotificationManager.IMPORTANCE_LOW);
    }

    public static void setLightColor(NotificationChannel notificationChannel) {
        // The colour only matters once lights are enabled on the channel, which is why
        // applyChannelDefaults calls enableLights first.
        notificationChannel.setLightColor(Color.BLUE);
    }

    /**
     * Lights and vibration of a channel whose notifications ask the user to act.
     */
    public static void applyChannelDefaults(NotificationChannel notificationChannel) {
        enableLights(notificationChannel);
        setLightColor(notificationChannel);
        enableVibration(notificationChannel);
    }

    public static void doNothing() {
    }

    /**
     * Like requireBatteryNotLow, this sets a constraint on the builder that the built JobInfo
     * carries.
     */
    public static void requireStorageNotLow(JobInfo.Builder builder, boolean b) {
        builder.setRequiresStorageNotLow(b);
    }

}
