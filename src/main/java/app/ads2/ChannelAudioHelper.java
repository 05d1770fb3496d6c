package app.ads2;

import android.app.NotificationChannel;
import android.media.AudioAttributes;
import android.provider.Settings;

/**
 * Sound of a notification channel: the device's default notification sound, played with the given
 * audio attributes.
 */
public final class ChannelAudioHelper {
    public static void applyAudioAttributes(NotificationChannel notificationChannel, AudioAttributes audioAttributes) {
        notificationChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, audioAttributes);
    }
}
