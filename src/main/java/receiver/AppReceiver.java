package receiver;

import android.content.BroadcastReceiver;

/**
 * Base of the app's runtime-registered broadcast receivers, the type that
 * NotificationHelper.registerAppReceiver and registerActivityReceiver take.
 */
public abstract class AppReceiver extends BroadcastReceiver {
}
