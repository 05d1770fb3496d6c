/*
 * Drives the main screen's connect and disconnect under Robolectric. It covers building the
 * profile from the bundled config, status broadcasts moving MainActivity.vpnState and the status
 * text, the timed fallback over ports that ends on the failure screen, and the failure screen's
 * buttons. It also covers traffic rates and totals, and a tap-to-connect then disconnect that
 * writes history. State lives in statics on MainActivity, ProfileStore, TrafficMonitor and App, so
 * setUp resets it and builds a resumed activity, and tearDown stops the traffic timer. status()
 * broadcasts a level and moves the clock forward, so receivers and UI updates run before the next
 * assertion.
 */
package com.mitania.soulvpn.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;


import com.mitania.soulvpn.App;
import com.mitania.soulvpn.activities.ConnectFailureActivity;
import com.mitania.soulvpn.activities.ConnectSuccessActivity;
import com.mitania.soulvpn.activities.DisConnectActivity;
import com.mitania.soulvpn.activities.MainActivity;
import com.mitania.soulvpn.bean.ServerBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowVpnService;

import app.binding.MainBinding;
import app.binding.MainStatusBaseBinding;
import app.support2.AppHelper;
import config.RemoteConfigManager;
import de.blinkt.openvpn.core.OpenVPNService;
import profile.ConnectionProfile;
import tools.TrafficMonitor;
import vpncore.ProfileStore;

/** Connect and disconnect of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ConnectFlowTest {
    /**
     * The application whose shadow records every startService call; nextVpnStart reads that
     * record.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private MainBinding binding;

    @Before
    public void setUp() {
        TestSupport.resetStatics();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Kept so the tests can read the status text and panels that broadcasts and clicks change.
        binding = (MainBinding) activity.getBinding();
        TestSupport.advance(10);
    }

    @After
    public void tearDown() {
        // Stops the traffic sampling timer that a connected status sets going, so it does not run
        // on into the next test.
        TestSupport.stopTrafficTimer();
    }

    /** The next VPN service start the app asked for, as the host sees it. */
    private Intent nextVpnStart() {
        // Pops recorded service starts until one targets OpenVPNService, discarding the starts for
        // other services. The popped intents are gone for later calls, and the method fails if the
        // queue runs dry.
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (OpenVPNService.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError("no VPN service start");
    }

    private void status(String level) {
        // The level travels as its name in the "status" extra, such as "LEVEL_CONNECTED".
        app.sendBroadcast(new Intent(OpenVPNService.ACTION_STATUS).putExtra("status", level));
        TestSupport.advance(1);
    }

    @Test
    public void connectVpnBuildsProfileFromBundledConfigForCurrentServer() {
        // The fourth argument "2984" shows up in countryName, while the port comes from the
        // bundled config as "1194".
        AppHelper.connectVpn(activity, "United States", "127.0.0.1", "2984");
        Intent start = nextVpnStart();
        // The service intent carries only the profile's UUID; the profile itself is fetched from
        // ProfileStore.
        ConnectionProfile p = ProfileStore.get(start.getStringExtra(OpenVPNService.EXTRA_PROFILE_UUID));
        assertNotNull(p);
        assertEquals(1, p.connections.length);
        assertEquals("127.0.0.1", p.connections[0].serverName);
        assertEquals("1194", p.connections[0].serverPort);
        assertTrue(p.connections[0].useUdp);
        assertTrue(p.usePull && p.expectTlsCert && p.nobind && p.persistTun && p.useDefaultRoute);
        assertEquals("AES-256-GCM", p.cipher);
        assertEquals("United States", p.name);
        assertEquals("2984", p.countryName);

        // Robolectric records startService instead of running it, so the service is built by hand.
        // startCommand(0, 1) passes no flags and start id 1, and the service must take up the same
        // profile object.
        Robolectric.buildService(OpenVPNService.class, start).create().startCommand(0, 1);
        assertSame(p, OpenVPNService.activeManagement.profile);
    }

    @Test
    public void statusBroadcastDrivesMainScreen() {
        // Not started by the app: a connecting report is ignored.
        status("LEVEL_CONNECTING_NO_SERVER_REPLY_YET");
        assertEquals(0, MainActivity.vpnState);
        assertEquals("Disconnected", binding.tvStatus.getText().toString());

        // Setting the state to 1 stands for a connect the app started, after which connecting
        // levels do change the text.
        MainActivity.vpnState = 1;
        status("LEVEL_CONNECTING_SERVER_REPLIED");
        assertEquals("Connecting", binding.tvStatus.getText().toString());
        assertEquals(View.VISIBLE, binding.lavConnectBreak.getVisibility());

        status("LEVEL_CONNECTED");
        assertEquals(2, MainActivity.vpnState);
        assertEquals("Connected", binding.tvStatus.getText().toString());
        assertEquals(View.VISIBLE, binding.connectedPanel.getVisibility());
        // 2000 ms on the clock is enough for the success screen to be started.
        TestSupport.advance(2000);
        assertTrue(TestSupport.started(activity, ConnectSuccessActivity.class));

        status("LEVEL_NOTCONNECTED");
        assertEquals(0, MainActivity.vpnState);
        assertEquals("Disconnected", binding.tvStatus.getText().toString());
        // Dropping from connected to not connected records one history entry.
        assertEquals(1, App.connectHistory.size());
    }

    @Test
    public void connectTimeoutTriesNextPortThenFailureScreen() {
        // One third of c_time, in whole seconds, then converted to milliseconds. Integer division
        // means a c_time of 10 gives 3, so 3000 ms.
        long timeout = (RemoteConfigManager.getConfig().getC_time() / 3) * 1000L;
        binding.mainController.startConnect();
        assertEquals("Connecting", binding.tvStatus.getText().toString());
        // The first attempt uses port "1194", which lands in countryName as in the first test.
        assertEquals("1194", ProfileStore.temporaryProfile.countryName);

        // Each timeout moves serverIndex on and reconnects with ports.get(serverIndex), keeping
        // the state at connecting.
        TestSupport.advance(timeout);
        assertEquals(1, MainActivity.serverIndex);
        assertEquals(1, MainActivity.vpnState);
        assertEquals(MainActivity.ports.get(1), ProfileStore.temporaryProfile.countryName);
        TestSupport.advance(timeout);
        assertEquals(MainActivity.ports.get(2), ProfileStore.temporaryProfile.countryName);
        assertFalse(TestSupport.started(activity, ConnectFailureActivity.class));

        // The third timeout, after indexes 0, 1 and 2, resets the index and state and opens the
        // failure screen instead of another port.
        TestSupport.advance(timeout);
        assertEquals(0, MainActivity.serverIndex);
        assertEquals(0, MainActivity.vpnState);
        assertEquals("Disconnected", binding.tvStatus.getText().toString());
        assertTrue(TestSupport.started(activity, ConnectFailureActivity.class));
    }

    @Test
    public void failureScreenReconnectsOpensVipListOrCloses() {
        // A null prepare result means VpnService.prepare reports permission as already granted, so
        // a connect goes ahead without a consent screen.
        ShadowVpnService.setPrepareResult(null);
        ConnectFailureActivity failure = Robolectric.buildActivity(ConnectFailureActivity.class).setup().get();
        // Reconnect finishes the failure screen and restarts connecting on the main screen built
        // in setUp.
        failure.findViewById(com.mitania.soulvpn.R.id.reconnect_layout).performClick();
        TestSupport.advance(100);
        assertTrue(failure.isFinishing());
        assertEquals(1, MainActivity.vpnState);
        assertEquals("Connecting", binding.tvStatus.getText().toString());

        failure = Robolectric.buildActivity(ConnectFailureActivity.class).setup().get();
        failure.findViewById(com.mitania.soulvpn.R.id.view_list).performClick();
        assertTrue(failure.isFinishing());
        assertTrue(TestSupport.started(failure, com.mitania.soulvpn.activities.VideoServerListActivity.class));

        failure = Robolectric.buildActivity(ConnectFailureActivity.class).setup().get();
        // Back only finishes; unlike view_list, it opens no server list.
        failure.findViewById(com.mitania.soulvpn.R.id.iv_back).performClick();
        assertTrue(failure.isFinishing());
        assertFalse(TestSupport.started(failure, com.mitania.soulvpn.activities.VideoServerListActivity.class));
    }

    @Test
    public void trafficSamplesGiveRatesAndTotalsSavedOnDisconnect() throws Exception {
        // A baseline of 1 000 000 bytes sent and 5 000 000 received.
        ShadowTrafficStats.setTotalTxBytes(1_000_000);
        ShadowTrafficStats.setTotalRxBytes(5_000_000);
        MainActivity.vpnState = 1;
        status("LEVEL_CONNECTED");
        // The connect's own sampling thread is stopped; its samples are taken here, one per second.
        java.util.TimerTask sample = TrafficMonitor.timerTask;
        TestSupport.stopTrafficTimer();
        Thread.sleep(50);
        // The first run records the baseline. The second run sees +1 500 000 sent and +4 000 000
        // received, giving rates of 1500 and 4000, that is bytes divided by 1000.
        sample.run();
        ShadowTrafficStats.setTotalTxBytes(2_500_000);
        ShadowTrafficStats.setTotalRxBytes(9_000_000);
        sample.run();
        // Lets the posted UI update run. 1500 then shows as "1.50MB/s", that is divided by 1000
        // with two decimals.
        TestSupport.advance(1);
        assertEquals(1500, TrafficMonitor.uploadRate);
        assertEquals(4000, TrafficMonitor.downloadRate);
        assertEquals("Upload:1.50MB/s", binding.tvUpload.getText().toString());
        assertEquals("DownLoad:4.00MB/s", binding.tvDownload.getText().toString());
        ShadowTrafficStats.setTotalTxBytes(3_000_000);
        ShadowTrafficStats.setTotalRxBytes(9_000_000);
        // Sent rises by 500 000 and received stays the same, so the rates become 500 and 0.
        sample.run();
        assertEquals(500, TrafficMonitor.uploadRate);
        assertEquals(0, TrafficMonitor.downloadRate);

        AppHelper.disconnectVpn();
        // The totals are the sums of the rates: 1500 + 500 = 2000 up and 4000 + 0 = 4000 down.
        assertEquals(2000, App.connectHistory.get(0).getUploadTotal());
        assertEquals(4000, App.connectHistory.get(0).getDowloadTotal());
    }

    @Test
    public void tapConnectThenDisconnectSavesHistory() {
        ShadowVpnService.setPrepareResult(null);
        // With permission granted, the tap picks a server and asks for the VPN service.
        binding.ivConnectState.performClick();
        String ip = MainActivity.currentServer.getIp();
        assertTrue(ip, ip.startsWith("127.0.0."));
        Robolectric.buildService(OpenVPNService.class, nextVpnStart()).create().startCommand(0, 1);
        // DELAY_CONNECTED plus a margin lets the service report connected, moving the state to 2.
        TestSupport.advance(OpenVPNService.DELAY_CONNECTED + 100);
        assertEquals(2, MainActivity.vpnState);
        assertEquals("Connected", binding.tvStatus.getText().toString());

        // Opening the disconnect screen ends the connection; 500 ms lets the teardown and history
        // save finish.
        Robolectric.buildActivity(DisConnectActivity.class).setup();
        TestSupport.advance(500);
        assertEquals(0, MainActivity.vpnState);
        assertNull(OpenVPNService.activeManagement);
        assertEquals("Disconnected", binding.tvStatus.getText().toString());
        assertEquals(ip, App.connectHistory.get(0).getIp());
        // History is persisted as one string under "HistoryConnect", which must include the
        // server's IP.
        String saved = app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getString("HistoryConnect", "");
        assertTrue(saved, saved.contains(ip));

        // With one server in data and datavip together, it fills all three offered slots.
        ((App) app).applyRemoteConfig("{\"data\":[{\"ip\":\"127.0.0.9\",\"c_c\":\"jp\",\"c_n\":\"Japan\"}],\"datavip\":[]}", false);
        MainStatusBaseBinding offer = (MainStatusBaseBinding) Robolectric.buildActivity(DisConnectActivity.class).setup().get().getBinding();
        // The third offer slot shows the one configured server's name.
        assertEquals("Japan", offer.serverName3.getText().toString());
        // With none, the offers stay as laid out, and a connect keeps the current server.
        ((App) app).applyRemoteConfig("{\"data\":[],\"datavip\":[]}", false);
        Robolectric.buildActivity(DisConnectActivity.class).setup();
        ServerBean current = MainActivity.currentServer;
        binding.ivConnectState.performClick();
        // With no servers to offer, connecting keeps the same ServerBean instance and moves the
        // state to 1.
        assertSame(current, MainActivity.currentServer);
        assertEquals(1, MainActivity.vpnState);
    }
}
