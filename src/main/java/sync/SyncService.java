/*
 * Bound service the sync manager calls into; one SyncAdapter is shared by every instance through a
 * static field.
 */
package sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Hands the SyncAdapter to the system's sync manager.
 */
public final class SyncService extends Service {
    private static SyncAdapter syncAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        // The lock keeps two service instances from each creating an adapter.
        synchronized (SyncService.class) {
            if (syncAdapter == null) {
                syncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }
}
