/*
 * Runs AppHelper.connectVpn's config conversion on chosen texts and checks the profile it produces
 * or the error it raises. convert writes the text into a temporary zip as assets/vpn_client.ovpn
 * and points the activity's resources at an AssetManager holding only that zip. It then calls
 * connectVpn and reads the result from ProfileStore.temporaryProfile. assertRefused expects a
 * ConfigParseException with an exact message. The cases cover tun-only device checks, mssfix and
 * tun-mtu, auth-retry, tls-cert-profile, provider, compat-mode, routes, proto-force and connection
 * blocks.
 */
package com.mitania.soulvpn.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.res.AssetManager;
import android.content.res.Resources;

import com.mitania.soulvpn.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.support2.AppHelper;
import profile.ConnectionProfile;
import vpncore.ConfigParseException;
import vpncore.ProfileStore;

/**
 * The config conversion of AppHelper.connectVpn, fed other texts in place of the bundled
 * vpn_client.ovpn (the activity's assets are swapped for a package holding only that file).
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigConvertTest {
    /**
     * JUnit gives each test a fresh directory and deletes it afterwards, so the zips made by
     * convert do not outlive the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Built once per test; convert overwrites its mResources on every call, so each conversion
     * sees only its own zip.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        TestSupport.resetStatics();
        // Only create() runs, which is enough for connectVpn to use the activity as its context.
        activity = Robolectric.buildActivity(MainActivity.class).create().get();
    }

    /** Converts the given text as connectVpn does (its "remote <ip>" line is put in front). */
    private ConnectionProfile convert(String config) throws Exception {
        // A new empty file for each call, so two conversions in one test never share a zip.
        File apk = tmp.newFile();
        // try-with-resources closes the zip, which writes its central directory; AssetManager
        // reads the file only after that.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // An asset path treats entries under "assets/" as assets, so this entry is what a
            // lookup of vpn_client.ovpn finds.
            zip.putNextEntry(new ZipEntry("assets/vpn_client.ovpn"));
            zip.write(config.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        AssetManager assets = new AssetManager();
        assets.addAssetPath(apk.getPath());
        Resources base = activity.getResources();
        // Replaces the field behind getResources through reflection, keeping the old display
        // metrics and configuration. Calls through activity.getResources() then reach the new
        // assets.
        ReflectionHelpers.setField(activity, "mResources", new Resources(assets, base.getDisplayMetrics(), base.getConfiguration()));
        // Cleared first so the value read back comes from this call, not from an earlier
        // conversion.
        ProfileStore.temporaryProfile = null;
        AppHelper.connectVpn(activity, "United States", "127.0.0.1", "1194");
        return ProfileStore.temporaryProfile;
    }

    /**
     * A ConfigParseException must carry exactly the given message. The AssertionError from fail is
     * an Error, not an Exception, so it passes through both catches unchanged.
     */
    private void assertRefused(String config, String message) {
        try {
            convert(config);
            fail("accepted: " + config);
        } catch (ConfigParseException e) {
            assertEquals(message, e.getMessage());
        } catch (Exception e) {
            throw new AssertionError("wrong error for " + config, e);
        }
    }

    @Test
    public void tunOnlyAndSizeOptions() throws Exception {
        // A bare mssfix becomes 1450, tun-mtu is kept as 1400, and "client" turns usePull on.
        ConnectionProfile p = convert("client\ndev tun0\nmssfix\ntun-mtu 1400\n");
        assertEquals(1450, p.mssFix);
        assertEquals(1400, p.tunMtu);
        assertTrue(p.usePull);
        assertEquals("127.0.0.1", p.connections[0].serverName);
        // With dev-type tun any device name is accepted, and "mtu" is a valid second mssfix
        // argument, leaving 1300.
        assertEquals(1300, convert("dev-type tun\ndev mydev\nmssfix 1300 mtu\n").mssFix);
        // With no mssfix line the value stays 0, and a text with no dev line is still accepted.
        assertEquals(0, convert("proto tcp\n").mssFix);

        // Tap is refused whether the device name or dev-type says so.
        assertRefused("dev tap0\n", "Sorry. Only tun mode is supported. See the FAQ for more detail");
        assertRefused("dev-type tap\n", "Sorry. Only tun mode is supported. See the FAQ for more detail");
        assertRefused("dev tun\nmssfix big\n", "Argument to --mssfix has to be an integer");
        assertRefused("dev tun\nmssfix 1300 fixed\n", "Second argument to --mssfix unkonwn");
        assertRefused("dev tun\ntun-mtu x\n", "Argument to --tun-mtu has to be an integer");
    }

    @Test
    public void authRetryCertProfileProviderCompatMode() throws Exception {
        // compat-mode "2.4.7" becomes 2 × 10000 + 4 × 100 + 7 = 20407, and "interact" maps
        // authRetry to 2.
        ConnectionProfile p = convert("dev tun\nauth-retry interact\ntls-cert-profile legacy\nprovider legacy:default\ncompat-mode 2.4.7\n");
        assertEquals(2, p.authRetry);
        assertEquals("legacy", p.tlsCertProfile);
        assertTrue(p.useLegacyProvider);
        assertEquals(20407, p.compatMode);
        // "none" maps authRetry to 0, and a provider list without legacy leaves the flag off.
        p = convert("dev tun\nauth-retry none\nprovider default\n");
        assertEquals(0, p.authRetry);
        assertFalse(p.useLegacyProvider);
        // "LEGACY" in upper case, after another provider, still turns the legacy provider on.
        assertTrue(convert("provider default LEGACY\n").useLegacyProvider);

        assertRefused("auth-retry sometimes\n", "Unknown parameter to auth-retry: sometimes");
        assertRefused("tls-cert-profile strong\n", "Invalid tls-cert-profile 'strong'");
    }

    @Test
    public void routesConnectionBlocksAndForcedProtocol() throws Exception {
        ConnectionProfile p = convert("dev tun\nroute 10.8.0.0 255.255.0.0\nroute 192.168.1.0 255.255.255.0 net_gateway\nroute 10.9.9.9\n");
        assertEquals("10.8.0.0/16 10.9.9.9/32 ", p.customRoutes);
        assertEquals("192.168.1.0/24 ", p.excludedRoutes);
        // proto-force keeps the remotes of the forced protocol and disables the others.
        assertFalse(convert("dev tun\nproto tcp\nproto-force udp\n").connections[0].enabled);
        // The remote is disabled only when its protocol differs from the forced one.
        assertTrue(convert("dev tun\nproto tcp\nproto-force tcp\n").connections[0].enabled);

        // A non-numeric octet makes the netmask fail to parse, and the message quotes the mask as
        // given.
        assertRefused("route 10.0.0.0 255.255.x.0\n", "Could not parse netmask of route 255.255.x.0");
        // connectVpn always puts the current server's remote in front, so a block is refused.
        assertRefused("dev tun\n<connection>\nremote 127.0.0.2 1195\n</connection>\n",
                "Using a <connection> block and --remote is not allowed.");
    }
}
