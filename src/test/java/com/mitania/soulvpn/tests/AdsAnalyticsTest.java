/*
 * Robolectric tests that drive the ad managers and the ipinfo callback directly, then check their
 * effects through statics on App and the managers, the main looper and log lines tagged Analytics.
 * Every test starts from statics reset in freshManagers. Loads, shows and callbacks queue work on
 * the main looper, so each test idles it before asserting. Analytics lines are counted to prove
 * that repeated calls led to one request or one show. The interstitial and app-open tests move the
 * stored load time back past its age limit to reach the stale path without waiting.
 */
package com.mitania.soulvpn.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.internal.ads.se;
import com.mitania.soulvpn.App;
import com.mitania.soulvpn.activities.SpeedReportActivity;
import com.mitania.soulvpn.activities.SplashActivity;
import com.mitania.soulvpn.bean.EventMessageBean;
import com.mitania.soulvpn.bean.IPInfoBean;

import org.greenrobot.eventbus.ThreadMode;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import admanager.AdManager;
import ads.AdCloseListener;
import ads.BannerAdView;
import ads.BannerSize;
import app.ads2.IpInfoCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.binding.SpeedBindingBase;
import db.DbUtil;
import events.EventBus;
import events.SubscriberMethod;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import openad.AppOpenAdManager;

/** Ads through the app's managers, the ipinfo report and the analytics log. */
@RunWith(RobolectricTestRunner.class)
public class AdsAnalyticsTest {
    /**
     * One hour in milliseconds; the tests subtract HOUR + 1, or four hours + 1, from a stored load
     * time to put an ad just past its age limit.
     */
    private static final long HOUR = 3600000L;
    /**
     * Messages delivered through onEvent, collected for the ipinfo test, which subscribes this
     * instance to the bus.
     */
    private final List<EventMessageBean> events = new ArrayList<>();
    /**
     * Counts calls of closeListener; the managers call it when the page or splash may go on, so
     * each assert on closed counts how often the flow continued.
     */
    private int closed;
    private final AdCloseListener closeListener = () -> closed++;

    @Before
    public void freshManagers() {
        // The managers keep their state in statics, which outlive one test in the same sandbox.
        TestSupport.resetStatics();
        // The flags are cleared too, because a set loading or showing flag turns the next load or
        // show into a no-op, as the tests below rely on.
        DbUtil.loading = false;
        AppOpenAdManager.appOpenAd = null;
        AppOpenAdManager.isLoading = false;
        AppOpenAdManager.isShowing = false;
    }

    /**
     * Runs every task queued on the main looper, which is where results are stored and listeners
     * fired.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts Analytics lines whose message is exactly "event " plus the name; for example, two
     * successful interstitial loads give 2 for Analytic_AD_I_Request_Success.
     */
    private static int analytics(String event) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            n += item.msg.equals("event " + event) ? 1 : 0;
        }
        return n;
    }

    /**
     * Registered by reflection in the ipinfo test; it must stay public because getMethod finds
     * only public methods.
     */
    public void onEvent(EventMessageBean event) {
        events.add(event);
    }

    /**
     * Builds a finished OkHttp response for the ipinfo URL with the given status and JSON body, so
     * IpInfoCallback can be fed without a network; the call argument is passed as null.
     */
    private static Response response(int code, String body) {
        return new Response.Builder().request(new Request.Builder().url("https://ipinfo.io/json").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("status " + code)
                .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
    }

    /**
     * One good answer and two bad ones (a 503, and a 200 with an HTML body) must leave only the
     * good one in serverCache, with one refresh event carrying its key.
     */
    @Test
    public void ipInfoAnswerIsCachedAndTheScreensAreTold() throws Exception {
        EventBus bus = EventBus.getDefault();
        bus.subscribe(this, new SubscriberMethod(getClass().getMethod("onEvent", EventMessageBean.class),
                EventMessageBean.class, ThreadMode.MAIN, 0, false));
        String key = "127.0.0.5";
        App.serverCache.remove(key);
        // Emptied so the assert below proves the callback set it, from the country field.
        App.currentIp = "";
        new IpInfoCallback(key).onResponse(null, response(200, "{\"ip\":\"127.0.0.5\",\"city\":\"Osaka\","
                + "\"region\":\"Osaka\",\"country\":\"JP\",\"loc\":\"34.6937,135.5023\",\"timezone\":\"Asia/Tokyo\"}"));
        // Failed and unreadable answers leave the cache alone.
        new IpInfoCallback("bad1").onResponse(null, response(503, "{\"country\":\"DE\"}"));
        new IpInfoCallback("bad2").onResponse(null, response(200, "<html>rate limited</html>"));
        // Stored on the main thread.
        assertFalse(App.serverCache.containsKey(key));
        idle();
        // The loc value "34.6937,135.5023" is split at the comma: latitude first, then longitude.
        IPInfoBean info = (IPInfoBean) App.serverCache.get(key);
        assertEquals("34.6937", info.getLat());
        assertEquals("135.5023", info.getLon());
        assertEquals("Osaka", info.getCity());
        assertEquals("JP", App.currentIp);
        assertFalse(App.serverCache.containsKey("bad1") || App.serverCache.containsKey("bad2"));
        // Exactly one event, so the failed answers posted none.
        assertEquals(1, events.size());
        assertEquals(EventMessageBean.Companion.getRefreshIPInfo(), events.get(0).getType());
        assertEquals(key, events.get(0).getParam());
    }

    /**
     * A second load while one is in flight is ignored, a fresh ad is kept, and an ad older than an
     * hour is skipped at page open while a reload starts.
     */
    @Test
    public void interstitialIsFreshForOneHourAndLoadsOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DbUtil.load(activity, null);
        // The flag is set before the looper runs, so the second call sees it at once and makes no
        // request.
        assertTrue(DbUtil.loading);
        DbUtil.load(activity, null);
        idle();
        assertEquals(1, analytics("Analytic_AD_I_Request_Success"));
        // The loaded interstitial sits in App.connectionState; the identity checks below tell a
        // kept ad from a reloaded one.
        InterstitialAd first = App.connectionState;
        assertNotNull(first);
        assertFalse(DbUtil.loading);
        // A fresh ad is kept: no new load.
        DbUtil.load(activity, null);
        idle();
        assertSame(first, App.connectionState);
        assertEquals(1, analytics("Analytic_AD_I_Request_Success"));

        // Loaded more than an hour ago: a page open does not show it, goes on at once and reloads.
        App.lastConnectTime -= HOUR + 1;
        // With a stale ad, attach calls the listener synchronously instead of showing, so closed
        // is 1 without idling.
        DbUtil.attach(activity, closeListener);
        assertEquals(1, closed);
        assertTrue(DbUtil.loading);
        // The reload started by attach is still in flight, so only one more request succeeds: the
        // total goes to 2, not 3.
        DbUtil.load(activity, null);
        idle();
        assertEquals(0, analytics("Analytic_AD_I_Show_FullScreen"));
        assertEquals(2, analytics("Analytic_AD_I_Request_Success"));
        assertNotSame(first, App.connectionState);
        // The new ad's load time is now, so it counts as fresh again.
        assertTrue(DbUtil.isAdFresh());
    }

    /**
     * A fresh ad at page open is shown, and the page goes on only after dismissal, so closed stays
     * 0 until the looper runs the show and the dismissal.
     */
    @Test
    public void interstitialAtPageOpenIsShownThenDismissedAndClosesThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DbUtil.load(activity, null);
        idle();
        InterstitialAd ad = App.connectionState;
        DbUtil.attach(activity, closeListener);
        assertEquals(0, closed);
        idle();
        assertEquals(1, closed);
        // Messages are kept in log order to check that the show line comes before the dismiss
        // line; the list is printed if that fails.
        List<String> order = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            order.add(item.msg);
        }
        int shown = order.indexOf("event Analytic_AD_I_Show_FullScreen");
        assertTrue(order.toString(), shown >= 0 && shown < order.indexOf("event Analytic_AD_I_Show_Dismissed"));
        // After the dismissal the next interstitial is loaded.
        assertNotSame(ad, App.connectionState);
        assertNotNull(App.connectionState);
    }

    @Test
    public void appOpenAdLoadsOnceShowsOnceAndExpiresAfterFourHours() {
        // Only created, not started; the splash serves as the context for load and show.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        AppOpenAdManager.loadAd(splash, null);
        // Set before idling, so the second loadAd returns early and only one success is logged.
        assertTrue(AppOpenAdManager.isLoading);
        AppOpenAdManager.loadAd(splash, null);
        idle();
        assertEquals(1, analytics("Analytic_AD_Open_Request_Success"));
        assertFalse(AppOpenAdManager.isLoading);
        se ad = AppOpenAdManager.appOpenAd;
        assertNotNull(ad);

        // isShowing is set at once, so the second show is ignored and only one show line is
        // logged.
        AdManager.show(splash, closeListener, null);
        assertTrue(AppOpenAdManager.isShowing);
        AdManager.show(splash, closeListener, null);
        idle();
        assertEquals(1, analytics("Analytic_AD_Open_Show_FullScreen"));
        // The listener ran once, after the single dismissal.
        assertEquals(1, closed);
        assertFalse(AppOpenAdManager.isShowing);
        // Dismissal reloads the next one.
        assertEquals(2, analytics("Analytic_AD_Open_Request_Success"));
        assertNotSame(ad, AppOpenAdManager.appOpenAd);

        // Older than four hours it is not shown; without a load listener the splash goes on at once.
        AppOpenAdManager.loadTime -= 4 * HOUR + 1;
        // No idle is needed: the stale path calls the listener synchronously, taking closed from 1
        // to 2.
        AdManager.show(splash, closeListener, null);
        assertEquals(2, closed);
        assertFalse(AppOpenAdManager.isShowing);
    }

    @Test
    public void bannerTakesTheAdaptiveSizeOfTheWindowWidth() {
        // {width dp, height dp, expected banner height dp}: each width band, the 15% height cap, the 50 dp floor.
        int[][] cases = {{360, 640, 56}, {480, 800, 68}, {600, 1000, 77}, {640, 1000, 81}, {700, 1000, 87},
                {700, 400, 60}, {320, 300, 50}};
        // Each case sets the display qualifiers before building a new activity, so the banner is
        // sized from that window. Example: 700x400 caps at 15% of 400 = 60 dp; 320x300 gives 15%
        // of 300 = 45, raised to the 50 dp floor.
        for (int[] c : cases) {
            RuntimeEnvironment.setQualifiers("w" + c[0] + "dp-h" + c[1] + "dp");
            SpeedReportActivity activity = Robolectric.buildActivity(SpeedReportActivity.class).setup().get();
            // The banner is taken as the first child of the binding's ad frame; the case label
            // "WxH" marks any failing assert.
            BannerAdView banner = (BannerAdView) ((SpeedBindingBase) activity.getBinding()).adFrame.getChildAt(0);
            BannerSize size = banner.adSize;
            String at = c[0] + "x" + c[1];
            assertEquals(at, c[0], size.widthDp);
            assertEquals(at, c[2], size.heightDp);
            assertTrue(at, size.adaptive);
        }
    }
}
