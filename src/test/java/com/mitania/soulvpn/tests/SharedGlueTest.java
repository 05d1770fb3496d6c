/*
 * Checks the glue the screens share. The stop-VPN event on the event bus reaches MainActivity only
 * until it is destroyed. The privacy popup shows on first run only, with its flag kept in the
 * "app_preferences" file. A fetched remote config takes precedence over the one loaded at startup.
 * Volume-down key presses are rebroadcast through LocalBroadcaster. Each test starts from
 * TestSupport.resetStatics, which clears bus subscribers and any fetched config.
 */
package com.mitania.soulvpn.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.widget.PopupWindow;

import com.mitania.soulvpn.App;
import com.mitania.soulvpn.R;
import com.mitania.soulvpn.activities.MainActivity;
import com.mitania.soulvpn.bean.EventMessageBean;
import com.mitania.soulvpn.bean.RemoteConfigBean;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.binding.MainBinding;
import broadcast.LocalBroadcaster;
import config.RemoteConfigManager;
import events.EventBus;
import util.PreferenceStore;

/** The shared glue: event bus on the activities, preferences, remote config, key broadcast. */
@RunWith(RobolectricTestRunner.class)
public class SharedGlueTest {
    /**
     * The cast holds only while the application Robolectric builds is the App class.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.resetStatics();
    }

    /**
     * Advancing 1 ms runs any delivery queued on the main looper before the caller checks the
     * state.
     */
    private static void postStop() {
        EventBus.getDefault().post(new EventMessageBean(EventMessageBean.Companion.getStopVpn(), ""));
        TestSupport.advance(1);
    }

    @Test
    public void eventReachesActivityOnlyUntilDestroyed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        MainActivity.vpnState = 1;
        postStop();
        // Receiving the event resets the state to 0 and updates the status text.
        assertEquals(0, MainActivity.vpnState);
        assertEquals("Disconnected", ((MainBinding) activity.getBinding()).tvStatus.getText().toString());

        controller.pause().stop().destroy();
        // Destroying unregisters the activity, so the second post leaves the state at 1.
        assertFalse(EventBus.getDefault().typesBySubscriber.containsKey(activity));
        MainActivity.vpnState = 1;
        postStop();
        assertEquals(1, MainActivity.vpnState);
    }

    @Test
    public void privacyPopupShownOnFirstRunOnly() {
        PreferenceStore prefs = PreferenceStore.getInstance(app);
        // On a fresh install the flag reads true.
        assertTrue(prefs.getBoolean("isShowPrivacyDialog"));
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.advance(10);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());

        // Continuing closes the popup and stores false in the "app_preferences" file; the check
        // reads that file directly, with a default of true.
        popup.getContentView().findViewById(R.id.tv_continue).performClick();
        assertFalse(popup.isShowing());
        assertFalse(prefs.getBoolean("isShowPrivacyDialog"));
        assertFalse(app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getBoolean("isShowPrivacyDialog", true));

        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.advance(10);
        // A second launch opens no popup, so the latest one is still the same object.
        assertSame(popup, shadowOf(app).getLatestPopupWindow());
    }

    @Test
    public void remoteConfigPrefersFetchedOverStartupConfig() {
        RemoteConfigBean startup = App.remoteConfig;
        assertNotNull(startup);
        try {
            // With no fetched config, getConfig falls back to the one loaded at startup.
            App.cachedRemoteConfig = null;
            assertSame(startup, RemoteConfigManager.getConfig());
            // Stores the parsed config as App.cachedRemoteConfig and leaves App.remoteConfig as it
            // was.
            app.applyRemoteConfig("{\"c_time\":30,\"data\":[{\"ip\":\"127.0.0.9\",\"c_c\":\"de\",\"c_n\":\"Germany\"}]}", true);
            RemoteConfigBean fetched = RemoteConfigManager.getConfig();
            assertSame(App.cachedRemoteConfig, fetched);
            assertNotSame(startup, fetched);
            assertSame(startup, App.remoteConfig);
            assertEquals("127.0.0.9", fetched.getData().get(0).getIp());
        } finally {
            // Cleared in finally so the fetched list cannot override the bundled one in later
            // tests.
            App.cachedRemoteConfig = null;
        }
    }

    @Test
    public void volumeDownIsBroadcastOtherKeysNot() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<Integer> keys = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                keys.add(intent.getIntExtra("key_event_extra", -1));
            }
        };
        LocalBroadcaster broadcaster = LocalBroadcaster.getInstance(app);
        broadcaster.registerReceiver(receiver, new IntentFilter("key_event_action"));
        try {
            // Volume-down is handled, so onKeyDown returns true.
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
            activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
            activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
            // Runs the queued broadcasts before counting them; only volume-down was sent.
            TestSupport.advance(1);
            assertEquals(1, keys.size());
            assertEquals(KeyEvent.KEYCODE_VOLUME_DOWN, (int) keys.get(0));
        } finally {
            // Unregistered in finally so the receiver cannot collect keys in later tests.
            broadcaster.unregisterReceiver(receiver);
        }
    }
}
