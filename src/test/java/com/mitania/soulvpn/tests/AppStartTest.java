/*
 * Robolectric tests of App start-up and remote config handling. applyRemoteConfig parses a
 * server-list JSON into App.remoteConfig. When the config is fetched, it also caches the bean,
 * stores the raw JSON under CacheServerList and picks a current server. onCreate prefers that
 * stored list over the bundled one and loads the connect history. fetchRemoteConfig reads a file
 * named by a system property, and ServerUpdateAction pings servers. Each test resets statics
 * first; tearDown clears the property and the remote config object's stored values, since that
 * object outlives the test.
 */
package com.mitania.soulvpn.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.util.Log;

import com.mitania.soulvpn.App;
import com.mitania.soulvpn.activities.MainActivity;
import com.mitania.soulvpn.bean.RemoteConfigBean;
import com.mitania.soulvpn.bean.ServerBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import app.support.ServerUpdateAction;
import config.RemoteConfigManager;
import kotlin.jvm.internal.Ref;
import remoteconfig.RemoteConfigRegistry;
import services.ServiceApp;
import util.PreferenceStore;

/** App start, the remote config rules and fetch, and the server pings. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * One loopback server per list. The VIP lists datavip and ddvip arrive with type 0, so the
     * test can see applyRemoteConfig mark them 1; dd is absent, to check that it becomes an empty
     * list.
     */
    private static final String CONFIG = "{\"code\":200,"
            + "\"data\":[{\"ip\":\"127.0.0.21\",\"c_c\":\"us\",\"c_n\":\"A\",\"type\":0}],"
            + "\"datavip\":[{\"ip\":\"127.0.0.22\",\"c_c\":\"gb\",\"c_n\":\"B\",\"type\":0}],"
            + "\"ddvip\":[{\"ip\":\"127.0.0.23\",\"c_c\":\"de\",\"c_n\":\"C\",\"type\":0}]}";

    private App app;
    /**
     * The store's own SharedPreferences, so the test reads exactly what the app wrote.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        TestSupport.resetStatics();
        // Cleared so the fetch test can see the fetch set it again.
        App.remoteConfigFetched = false;
        app = (App) RuntimeEnvironment.getApplication();
        prefs = PreferenceStore.getInstance(app).prefs;
    }

    @After
    public void tearDown() throws Exception {
        // Removes the file path set by the fetch test, so it does not carry over to later tests in
        // this JVM.
        System.clearProperty(com.google.firebase.remoteconfig.FirebaseRemoteConfig.FILE_PROPERTY);
        // The remote config object lives as long as the JVM and reuses a fetch for an hour: forget it.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig rc = ((RemoteConfigRegistry) ServiceApp.getInstance().componentRuntime.get(RemoteConfigRegistry.class)).getDefaultConfig();
        synchronized (rc) {
            // The private fields are reached by reflection, with the object's lock held:
            // fetchedValue is set to null and activeValue to an empty string.
            setField(rc, "fetchedValue", null);
            setField(rc, "activeValue", "");
        }
    }

    /**
     * With fetched false, the lists are applied and VIP entries marked, but nothing is cached and
     * the current server is kept. With fetched true, the bean is cached, the raw JSON stored and a
     * server picked.
     */
    @Test
    public void applyRemoteConfigFillsListsMarksVipAndCachesOnlyFetched() {
        ServerBean before = MainActivity.currentServer;
        app.applyRemoteConfig(CONFIG, false);
        RemoteConfigBean applied = App.remoteConfig;
        assertEquals(0, applied.getDd().size());
        assertEquals(0, applied.getData().get(0).getType());
        assertEquals(1, applied.getDatavip().get(0).getType());
        assertEquals(1, applied.getDdvip().get(0).getType());
        assertEquals("", prefs.getString("CacheServerList", ""));
        assertNull(App.cachedRemoteConfig);
        assertSame(before, MainActivity.currentServer);

        app.applyRemoteConfig(CONFIG, true);
        RemoteConfigBean fetched = App.cachedRemoteConfig;
        assertNotNull(fetched);
        assertSame(fetched, RemoteConfigManager.getConfig());
        assertEquals(CONFIG, prefs.getString("CacheServerList", ""));
        assertTrue(Arrays.asList("127.0.0.21", "127.0.0.22").contains(MainActivity.currentServer.getIp()));

        // Bad JSON leaves both configs and the cache alone; only a fetched one reports the error.
        String bad = "{\"data\":5}";
        // Here data is a number where a list is expected, so parsing fails.
        app.applyRemoteConfig(bad, false);
        assertFalse(analyticsLogged("Analytic_Set_RC_Value_Error"));
        app.applyRemoteConfig(bad, true);
        assertTrue(analyticsLogged("Analytic_Set_RC_Value_Error"));
        // Same objects as before, so a failed parse neither replaces nor clears either config.
        assertSame(applied, App.remoteConfig);
        assertSame(fetched, App.cachedRemoteConfig);
        assertEquals(CONFIG, prefs.getString("CacheServerList", ""));
    }

    @Test
    public void startAppliesCachedListOverBundledAndLoadsHistory() {
        // The start Robolectric ran had no cache: the bundled def_data.json is in force.
        assertEquals("127.0.0.2", App.remoteConfig.getData().get(0).getIp());
        assertEquals(4, App.remoteConfig.getData().size());

        long now = System.currentTimeMillis();
        // One history entry is from now and one is three days old; the stored list should replace
        // the bundled one when onCreate runs again.
        prefs.edit().putString("CacheServerList", CONFIG)
                .putString("HistoryConnect", "[{\"ip\":\"127.0.0.2\",\"countryName\":\"A\",\"seconds\":30,\"timeStamp\":" + now + "},"
                        + "{\"ip\":\"127.0.0.3\",\"countryName\":\"B\",\"seconds\":50,\"timeStamp\":" + (now - 3 * 86_400_000L) + "}]")
                .commit();
        // Only today's entry should count: 30 seconds are added, while the three-day-old 50-second
        // entry stays in the list but not in today's total.
        int secondsBefore = App.historySecondsToday;
        ServerBean server = MainActivity.currentServer;
        app.onCreate();

        assertEquals("127.0.0.21", App.remoteConfig.getData().get(0).getIp());
        assertEquals(1, App.remoteConfig.getDatavip().get(0).getType());
        // A list loaded from the cache at start is not treated as fetched, and the current server
        // stays as it was.
        assertNull(App.cachedRemoteConfig);
        assertSame(server, MainActivity.currentServer);
        assertEquals(2, App.connectHistory.size());
        assertEquals(secondsBefore + 30, App.historySecondsToday);
    }

    @Test
    public void fetchReadsConfigFileAppliesAndCaches() throws Exception {
        String json = "{\"code\":200,\"data\":[{\"ip\":\"127.0.0.31\",\"c_c\":\"jp\",\"c_n\":\"Japan\"}]}";
        File file = File.createTempFile("remote-config", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // Points the remote config at the temp JSON file; the fetch finishes later, so the test
        // waits for the cached config to appear.
        System.setProperty(com.google.firebase.remoteconfig.FirebaseRemoteConfig.FILE_PROPERTY, file.getPath());

        app.fetchRemoteConfig();
        TestSupport.waitFor(() -> App.cachedRemoteConfig != null);

        assertNotNull(App.cachedRemoteConfig);
        assertTrue(App.remoteConfigFetched);
        assertEquals("127.0.0.31", App.cachedRemoteConfig.getData().get(0).getIp());
        assertEquals(json, prefs.getString("CacheServerList", ""));
        // The only server in the fetched list must become the current one.
        assertEquals("127.0.0.31", MainActivity.currentServer.getIp());
        assertTrue(analyticsLogged("Analytic_Get_RC_Complete_Success"));
    }

    @Test
    public void serverUpdatePingsEachServerAndParsesTheSummaryLine() {
        ArrayList<ServerBean> servers = new ArrayList<>();
        for (String ip : new String[]{"127.0.0.1", "127.0.0.2"}) {
            // Each server starts unconnected, so success must set isConnect and a delay.
            servers.add(new ServerBean(ip, "us", "United States", null, -1, 0, false, false));
        }
        // The action takes its list inside a Kotlin Ref.ObjectRef, so the list is wrapped in one.
        Ref.ObjectRef<Object> holder = new Ref.ObjectRef<>();
        holder.element = servers;
        // invoke runs to completion before the asserts, which follow with no wait.
        new ServerUpdateAction(1, holder).invoke();

        for (ServerBean server : servers) {
            assertTrue(server.getIp(), server.isConnect());
            // Loopback answers well within the 3 s deadline; -1 would mean the summary line was not parsed.
            assertTrue(server.getIp() + " delay " + server.getDelayValue(), server.getDelayValue() >= 0 && server.getDelayValue() < 3000);
        }
    }

    /**
     * True at the first line under the Analytics tag that is logged at INFO level and reads "event
     * " plus the name; other levels do not count.
     */
    private static boolean analyticsLogged(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            if (item.type == Log.INFO && item.msg.equals("event " + event)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks only at fields declared on the object's runtime class itself; a field inherited from a
     * superclass would throw NoSuchFieldException.
     */
    private static void setField(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
