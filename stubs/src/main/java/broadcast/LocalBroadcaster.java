// Stand-in for androidx's LocalBroadcastManager: broadcasts inside the app only. Receivers
// registered here get each sent intent whose action their filter matches, on the main thread,
// after send returns.
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class LocalBroadcaster {
    private static LocalBroadcaster instance;

    private final Context appContext;
    private final ArrayList<Registration> registrations = new ArrayList<>();

    private LocalBroadcaster(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized LocalBroadcaster getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // One broadcaster per application (a host may create several in one JVM).
        if (instance == null || instance.appContext != appContext) {
            instance = new LocalBroadcaster(appContext);
        }
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (registrations) {
            registrations.add(new Registration(receiver, filter));
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (registrations) {
            for (int i = registrations.size() - 1; i >= 0; i--) {
                if (registrations.get(i).receiver == receiver) {
                    registrations.remove(i);
                }
            }
        }
    }

    /** Whether any receiver matched; the matching ones are called on the main thread. */
    public boolean send(Intent intent) {
        ArrayList<BroadcastReceiver> receivers = new ArrayList<>();
        synchronized (registrations) {
            for (Registration registration : registrations) {
                int match = registration.filter.match(intent.getAction(), intent.resolveTypeIfNeeded(appContext.getContentResolver()), intent.getScheme(), intent.getData(), intent.getCategories(), "LocalBroadcaster");
                if (match >= 0) {
                    receivers.add(registration.receiver);
                }
            }
        }
        if (receivers.isEmpty()) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (BroadcastReceiver receiver : receivers) {
                receiver.onReceive(appContext, intent);
            }
        });
        return true;
    }

    private static final class Registration {
        final BroadcastReceiver receiver;
        final IntentFilter filter;

        Registration(BroadcastReceiver receiver, IntentFilter filter) {
            this.receiver = receiver;
            this.filter = filter;
        }
    }
}
