// Stand-in for the API-26 outline class (ContextCompat style) that starts a foreground service.
package core;

import android.content.Context;
import android.content.Intent;

public final class ServiceStarter {
    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
