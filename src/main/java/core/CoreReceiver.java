package core;

import android.content.BroadcastReceiver;

/**
 * Base of the receivers registered through NotificationHelper.registerSecondReceiver.
 */
public abstract class CoreReceiver extends BroadcastReceiver {
}
