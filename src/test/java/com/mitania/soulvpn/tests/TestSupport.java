package com.mitania.soulvpn.tests;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.mitania.soulvpn.App;
import com.mitania.soulvpn.activities.MainActivity;
import com.mitania.soulvpn.bean.ServerBean;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import de.blinkt.openvpn.core.OpenVPNService;
import events.EventBus;
import tools.TrafficMonitor;

/** Shared test helpers: static app state outlives a Robolectric test, so each test resets it. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Resets the process-wide connect state and drops subscribers left by earlier tests. */
    public static void resetStatics() {
        MainActivity.vpnState = 0;
        MainActivity.serverIndex = 0;
        MainActivity.reconnectTime = 0L;
        MainActivity.adPending = false;
        MainActivity.currentServer = new ServerBean("127.0.0.1", "us", "United States", null, 0, 0, false, false);
        OpenVPNService.activeManagement = null;
        stopTrafficTimer();
        App.connectHistory.clear();
        App.connectionState = null;
        // A fetched config left by an earlier test would override the bundled list (and its c_time).
        App.cachedRemoteConfig = null;
        EventBus bus = EventBus.getDefault();
        synchronized (bus) {
            bus.typesBySubscriber.clear();
            bus.subscriptionsByEventType.clear();
        }
    }

    /** Cancels the traffic counter's real Timer thread, if a connect started it. */
    public static void stopTrafficTimer() {
        if (TrafficMonitor.timerTask != null) {
            TrafficMonitor.timerTask.cancel();
        }
        if (TrafficMonitor.timer != null) {
            TrafficMonitor.timer.cancel();
        }
        TrafficMonitor.timer = null;
        TrafficMonitor.timerTask = null;
    }

    /** Whether the screen or the app started an activity of the given class (drains both started lists). */
    public static boolean started(Activity from, Class<?> cls) {
        Intent intent;
        boolean found = false;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null
                || (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            found |= intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName());
        }
        return found;
    }

    public static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets background threads finish while the main looper runs what they post (5 s at most). */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
