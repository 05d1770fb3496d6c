// Stand-in for FirebaseRemoteConfig. Its one value, the server list JSON, comes from the
// file that the system property "soulvpn.remoteconfig.file" names: a fetch reads the file, an activate makes
// the fetched value the one getActiveValue() returns. With no property or no readable file a fetch fails the way an
// offline fetch does.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import realtime.RealtimeHandler;

public final class FirebaseRemoteConfig {
    /** The system property naming the file that holds the config value. */
    public static final String FILE_PROPERTY = "soulvpn.remoteconfig.file";

    public final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    public final RealtimeHandler realtimeHandler = new RealtimeHandler(this);

    private long minimumFetchIntervalMillis = 12 * 60 * 60 * 1000L;
    private String fetchedValue;
    private long fetchedAt;
    private String activeValue = "";

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        minimumFetchIntervalMillis = settings.minimumFetchIntervalInSeconds * 1000L;
    }

    /** Fetches (or reuses a fetch younger than the minimum interval) and activates it. */
    public Task fetchAndActivate() {
        Task task = new Task();
        executor.execute(() -> {
            try {
                synchronized (this) {
                    if (fetchedValue == null || System.currentTimeMillis() - fetchedAt >= minimumFetchIntervalMillis) {
                        fetch();
                    }
                    activeValue = fetchedValue;
                }
                task.setResult();
            } catch (FirebaseRemoteConfigException e) {
                task.setException(e);
            }
        });
        return task;
    }

    /** Activates the last fetched value. */
    public Task activate() {
        Task task = new Task();
        executor.execute(() -> {
            synchronized (this) {
                if (fetchedValue != null) {
                    activeValue = fetchedValue;
                }
            }
            task.setResult();
        });
        return task;
    }

    /** The active config value (the server list JSON); empty before the first activation. */
    public synchronized String getActiveValue() {
        return activeValue;
    }

    /** Reads the config file into the fetched value. */
    public synchronized void fetch() throws FirebaseRemoteConfigException {
        File file = configFile();
        if (file == null || !file.isFile()) {
            throw new FirebaseRemoteConfigException("The client is offline. Fetch failed: no config file (set -D" + FILE_PROPERTY + ").");
        }
        try {
            fetchedValue = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            fetchedAt = System.currentTimeMillis();
        } catch (IOException e) {
            throw new FirebaseRemoteConfigException("Fetch failed: " + e.getMessage());
        }
    }

    /** The config file that the system property names, or null when it is not set. */
    public static File configFile() {
        String path = System.getProperty(FILE_PROPERTY);
        return path == null || path.isEmpty() ? null : new File(path);
    }
}
