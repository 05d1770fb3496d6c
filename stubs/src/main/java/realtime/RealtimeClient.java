// Stand-in for Firebase Remote Config's ConfigRealtimeHttpClient. The stream watches the config file that
// com.google.firebase.remoteconfig.FirebaseRemoteConfig reads: when the file changes it fetches the new value and tells each listener (which then
// activates it). With no config file the stream cannot connect and the listeners get an error, as offline.
package realtime;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class RealtimeClient {
    private static final long POLL_MILLIS = 2000L;

    private final RealtimeHandler handler;
    private final com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;
    private Thread stream;

    public RealtimeClient(RealtimeHandler handler, com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig) {
        this.handler = handler;
        this.remoteConfig = remoteConfig;
    }

    /** Starts the stream after delayMillis unless it is already running. */
    public synchronized void beginStream(long delayMillis) {
        if (stream != null && stream.isAlive()) {
            return;
        }
        stream = new Thread(() -> run(delayMillis), "remote-config-realtime");
        stream.setDaemon(true);
        stream.start();
    }

    private void run(long delayMillis) {
        try {
            Thread.sleep(delayMillis);
            File file = com.google.firebase.remoteconfig.FirebaseRemoteConfig.configFile();
            if (file == null || !file.isFile()) {
                FirebaseRemoteConfigException error = new FirebaseRemoteConfigException("The client is offline. Unable to connect to the realtime stream.");
                for (ConfigUpdateListener listener : listeners()) {
                    listener.onError(error);
                }
                return;
            }
            long lastModified = file.lastModified();
            while (!listeners().isEmpty()) {
                Thread.sleep(POLL_MILLIS);
                if (file.lastModified() != lastModified) {
                    lastModified = file.lastModified();
                    try {
                        remoteConfig.fetch();
                    } catch (FirebaseRemoteConfigException e) {
                        for (ConfigUpdateListener listener : listeners()) {
                            listener.onError(e);
                        }
                        continue;
                    }
                    ConfigUpdate update = new ConfigUpdate();
                    for (ConfigUpdateListener listener : listeners()) {
                        listener.onUpdate(update);
                    }
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private List<ConfigUpdateListener> listeners() {
        synchronized (handler) {
            return new ArrayList<>(handler.listeners);
        }
    }
}
