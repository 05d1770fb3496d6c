/*
 * Drives the app's screens under Robolectric: each test builds an activity, moves the main
 * looper's clock with TestSupport.advance, and checks views, started intents and shared static
 * state. The screens read statics such as App.connectHistory, MainActivity.vpnState and
 * SpeedTestActivity.testSpeed during setup, so tests seed them before building. setUp and tearDown
 * reset those statics so no test sees another's values. Started activities are checked through
 * TestSupport.started, which drains the pending intents, so each call sees only the starts made
 * since the previous call.
 */
package com.mitania.soulvpn.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mitania.soulvpn.App;
import com.mitania.soulvpn.R;
import com.mitania.soulvpn.activities.ConnectSuccessActivity;
import com.mitania.soulvpn.activities.GameServerListActivity;
import com.mitania.soulvpn.activities.HistoryConnectActivity;
import com.mitania.soulvpn.activities.LauncherActivity;
import com.mitania.soulvpn.activities.LoadingAdActivity;
import com.mitania.soulvpn.activities.MainActivity;
import com.mitania.soulvpn.activities.SpeedReportActivity;
import com.mitania.soulvpn.activities.SpeedTestActivity;
import com.mitania.soulvpn.activities.SplashActivity;
import com.mitania.soulvpn.activities.StatisticActivity;
import com.mitania.soulvpn.activities.VideoServerListActivity;
import com.mitania.soulvpn.bean.HistoryConnectBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.binding.MainBinding;
import openad.AppOpenAdManager;
import vpncore.ProfileStore;

/** Jobs 2, 5, 8-11: launch screens, statistics, speed report, history, server picks, extra time, rating. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Milliseconds in a day (24 × 60 × 60 × 1000) for shifting history timestamps by whole days.
     */
    private static final long DAY = 86_400_000L;

    @Before
    public void setUp() {
        TestSupport.resetStatics();
        // A static flag, so a value left by an earlier test would carry over unless cleared here.
        AppOpenAdManager.isShowing = false;
    }

    @After
    public void tearDown() {
        TestSupport.stopTrafficTimer();
        // The report screen reads this static when built, so a speed left here would leak into the
        // next test.
        SpeedTestActivity.testSpeed = 0f;
    }

    /**
     * Casts the found view to TextView, so the id must name a TextView in the activity's layout.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherShowsStartImageThenOpensMain() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Runs work posted during setup so the start image is loaded before its drawable is
        // checked.
        TestSupport.advance(10);
        assertTrue(((android.widget.ImageView) launcher.findViewById(R.id.iv_start_up)).getDrawable() instanceof com.bumptech.glide.load.resource.gif.GifDrawable);
        // startup_time 8 s of the bundled config: the 3 s image, then 200 ms.
        TestSupport.advance(3100);
        // At 3,110 ms in total the main screen must not be started yet, and the next 200 ms step
        // passes 3,300 ms; together they bracket the moment of the switch.
        assertFalse(TestSupport.started(launcher, MainActivity.class));
        TestSupport.advance(200);
        assertTrue(TestSupport.started(launcher, MainActivity.class));
        // isFinishing shows the launcher called finish after starting the main screen.
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void splashFillsProgressThenOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SeekBar bar = splash.findViewById(R.id.seekbar);
        // At 2,900 ms the bar is still hidden and the main screen not started; the next step
        // reaches 3,000 ms.
        TestSupport.advance(2900);
        assertEquals(View.GONE, bar.getVisibility());
        assertFalse(TestSupport.started(splash, MainActivity.class));
        // After the start image the bar shows and runs to 100 (Robolectric plays animators through).
        TestSupport.advance(100);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(100, bar.getProgress());
        // At 3,200 ms in total the main screen is started.
        TestSupport.advance(200);
        assertTrue(TestSupport.started(splash, MainActivity.class));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashShownWhenTheAppReturnsOrFromTheNotification() {
        org.robolectric.android.controller.ActivityController<MainActivity> main =
                Robolectric.buildActivity(MainActivity.class).setup();
        // Drains the intents from setup, including any splash start, so the later checks see only
        // new starts.
        TestSupport.started(main.get(), SplashActivity.class);
        main.pause().stop();
        // A stop alone starts nothing; the splash is expected only once the activity comes back to
        // the front.
        TestSupport.advance(1000);
        assertFalse(TestSupport.started(main.get(), SplashActivity.class));
        main.restart().start().resume();
        TestSupport.advance(100);
        assertTrue(TestSupport.started(main.get(), SplashActivity.class));

        // While a MainActivity exists, the notification screen finishes at once and starts the
        // splash.
        Activity notify = Robolectric.buildActivity(com.mitania.soulvpn.activities.NotifyActivity.class).setup().get();
        assertTrue(notify.isFinishing());
        assertTrue(TestSupport.started(notify, SplashActivity.class));
        // Once the main screen is destroyed, the notification screen no longer starts the splash.
        main.pause().stop().destroy();
        notify = Robolectric.buildActivity(com.mitania.soulvpn.activities.NotifyActivity.class).setup().get();
        assertFalse(TestSupport.started(notify, SplashActivity.class));
    }

    @Test
    public void statisticsSumThisWeekPerDayAndShowToday() {
        long now = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        // Calendar.DAY_OF_WEEK runs from Sunday 1 to Saturday 7; adding 5 mod 7 maps Monday 2 to 0
        // and Sunday 1 to 6.
        int today = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7; // Monday 0 .. Sunday 6
        // Today twice, Monday of this week, a week ago and tomorrow (neither of this week so far).
        long[][] seeds = {{1800, now}, {600, now}, {1200, now - today * DAY}, {5000, now - 7 * DAY}, {4000, now + DAY}};
        for (long[] h : seeds) {
            App.connectHistory.add(new HistoryConnectBean("127.0.0." + h[0] / 100, "A", (int) h[0], h[1], 1, 2));
        }
        // Today gets 1800 + 600 = 2400 s and Monday 1200 s; when today is Monday both land on
        // index 0, giving 3600.
        int[] expected = new int[7];
        expected[today] += 2400;
        expected[0] += 1200;
        // State 2 is the one the status text reports as "Connected".
        MainActivity.vpnState = 2;
        App.historySecondsToday = 3725;

        StatisticActivity a = Robolectric.buildActivity(StatisticActivity.class).setup().get();
        int[] bars = {R.id.sb_monday, R.id.sb_tuesday, R.id.sb_wednesday, R.id.sb_thursday, R.id.sb_friday,
                R.id.sb_saturday, R.id.sb_sunday};
        for (int d = 0; d < 7; d++) {
            // Progress is seconds × 100 / 3600, truncated by the int cast: 2400 s gives 66 and
            // 1200 s gives 33.
            assertEquals("day " + d, (int) (expected[d] * 100 / 3600f), ((SeekBar) a.findViewById(bars[d])).getProgress());
        }
        // Only this week's seeds count, 2400 + 1200 = 3600 s, shown as one hour; the week-old and
        // tomorrow's rows are left out.
        assertEquals("01h 00min", text(a, R.id.tv_total_time));
        // 3725 s is 1 h, 2 min, 5 s.
        assertEquals("01 : 02 : 05", text(a, R.id.tv_connect_time));
        assertEquals("Connected", text(a, R.id.tv_status));
        assertEquals(1800, App.connectHistory.get(0).getSeconds()); // the chart leaves the order as it was
        // Refreshed each second while connected; disconnected shows zeros.
        App.historySecondsToday = 3726;
        // One tick later the screen re-reads the counter, now 3726, so the seconds step to 06.
        TestSupport.advance(1000);
        assertEquals("01 : 02 : 06", text(a, R.id.tv_connect_time));
        // State 0 makes the next tick show the disconnected status and zero time.
        MainActivity.vpnState = 0;
        TestSupport.advance(1000);
        assertEquals("Disconnected", text(a, R.id.tv_status));
        assertEquals("00 : 00 : 00", text(a, R.id.tv_connect_time));
    }

    @Test
    public void speedReportClassifiesEitherSideOfEachThreshold() {
        // Pairs on either side of each threshold: 0.39 is still Poor and 0.391 Good; 0.78 is still
        // Good and 0.782 Great.
        float[] speeds = {0.39f, 0.391f, 0.78f, 0.782f};
        String[] status = {"Poor", "Good", "Good", "Great"};
        for (int i = 0; i < speeds.length; i++) {
            SpeedTestActivity.testSpeed = speeds[i];
            // A new screen for each speed, since the static is read when the screen is set up.
            SpeedReportActivity a = Robolectric.buildActivity(SpeedReportActivity.class).setup().get();
            assertEquals(String.valueOf(speeds[i]), status[i], text(a, R.id.tv_speed_status));
            // Two decimals, so 0.391 shows as "0.39Mb/s" and 0.782 as "0.78Mb/s".
            assertEquals(String.format("%.2f", speeds[i]) + "Mb/s", text(a, R.id.tv_speed_value));
        }
    }

    @Test
    public void historyListsRowsOrShowsNoData() {
        // setUp cleared the history, so the no-data text shows and the list is hidden.
        HistoryConnectActivity empty = Robolectric.buildActivity(HistoryConnectActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.rl_his).getVisibility());

        long t = System.currentTimeMillis();
        App.connectHistory.add(new HistoryConnectBean("127.0.0.2", "United States", 30, t, 1, 2));
        App.connectHistory.add(new HistoryConnectBean("127.0.0.3", "Japan", 50, t - DAY, 1, 2));
        HistoryConnectActivity a = Robolectric.buildActivity(HistoryConnectActivity.class).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.tv_no_data).getVisibility());
        ViewGroup list = a.findViewById(R.id.rl_his);
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            // Row i matches history entry i, so the list keeps the stored order.
            HistoryConnectBean h = App.connectHistory.get(i);
            View row = list.getChildAt(i);
            assertEquals(h.getCountryName(), ((TextView) row.findViewById(R.id.tv_country_ctx)).getText().toString());
            assertEquals(h.getIp(), ((TextView) row.findViewById(R.id.tv_ip_ctx)).getText().toString());
            assertEquals(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(h.getTimeStamp()),
                    ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        }
    }

    @Test
    public void serverPickChangesServerAndReconnects() {
        // With a null prepare result, VpnService.prepare reports permission as already granted, so
        // a connect starts without a consent screen.
        ShadowVpnService.setPrepareResult(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainBinding binding = (MainBinding) main.getBinding();
        TestSupport.advance(10);

        // VIP list (datavip then ddvip): the pick goes through the interstitial's close path.
        VideoServerListActivity video = Robolectric.buildActivity(VideoServerListActivity.class).setup().get();
        TestSupport.advance(10);
        ViewGroup rows = video.findViewById(R.id.rv_servers);
        // Four rows; index 2 is the server at 127.0.0.10.
        assertEquals(4, rows.getChildCount());
        rows.getChildAt(2).findViewById(R.id.cl_server_info).performClick();
        TestSupport.advance(10);
        assertEquals("127.0.0.10", MainActivity.currentServer.getIp());
        assertTrue(video.isFinishing());
        // The pick starts a reconnect: state 1, shown on the main screen as "Connecting".
        assertEquals(1, MainActivity.vpnState);
        assertEquals("Connecting", binding.tvStatus.getText().toString());
        // The first connection of the temporary profile now names the picked server.
        assertEquals("127.0.0.10", ProfileStore.temporaryProfile.connections[0].serverName);

        // Game list (data then dd).
        GameServerListActivity game = Robolectric.buildActivity(GameServerListActivity.class).setup().get();
        rows = game.findViewById(R.id.rv_game);
        // Six rows; index 4 is the server at 127.0.0.8.
        assertEquals(6, rows.getChildCount());
        rows.getChildAt(4).findViewById(R.id.layout_item).performClick();
        TestSupport.advance(10);
        assertEquals("127.0.0.8", MainActivity.currentServer.getIp());
        assertTrue(game.isFinishing());
        assertEquals("127.0.0.8", ProfileStore.temporaryProfile.connections[0].serverName);
    }

    @Test
    public void extraTimeGrantsTenOrFifteenMinutesWithinTheLimit() {
        MainActivity.vpnState = 2;
        // Start with 300 s left, below the 60-minute limit.
        App.connectTimeoutSeconds = 300;
        ConnectSuccessActivity a = Robolectric.buildActivity(ConnectSuccessActivity.class).setup().get();
        TestSupport.advance(10);
        int[] buttons = {R.id.tv_btn_t, R.id.tv_btn_f};
        int[] total = {900, 1800};
        // The first button adds 600 s (300 to 900) and the second 900 s (900 to 1800).
        for (int i = 0; i < 2; i++) {
            a.findViewById(buttons[i]).performClick();
            assertTrue(a.presenter.popup.isShowing());
            // While the loading popup shows, nothing is added yet: 300 on the first pass and 900
            // on the second.
            assertEquals(300 + 600 * i, App.connectTimeoutSeconds);
            TestSupport.advance(2000); // the loading popup closes, the time card comes up
            assertFalse(a.presenter.popup.isShowing());
            assertEquals(total[i], App.connectTimeoutSeconds);
            View card = a.navigator.popup.getContentView();
            assertEquals(i == 0 ? "+10mins" : "+15mins", ((TextView) card.findViewById(R.id.tv_time)).getText().toString());
            // The card shows the new total in minutes: 900 / 60 = 15, then 1800 / 60 = 30.
            assertEquals("Great ! you have free time " + total[i] / 60 + "mins",
                    ((TextView) card.findViewById(R.id.tv_min)).getText().toString());
            // Dismissing the card opens the loading-ad screen.
            card.findViewById(R.id.tv_btn).performClick();
            TestSupport.advance(10);
            assertTrue(TestSupport.started(a, LoadingAdActivity.class));
        }
        // Over max_c_time (60 min): no grant, the config's tip is shown.
        App.connectTimeoutSeconds = 3601;
        // 3601 s is past 3600 s, so the press adds nothing.
        a.findViewById(R.id.tv_btn_t).performClick();
        TestSupport.advance(2000);
        assertEquals(3601, App.connectTimeoutSeconds);
        assertEquals("You have reached today's connection time limit.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratingBelowFiveSendsFeedbackFiveOpensStore() {
        ConnectSuccessActivity a = Robolectric.buildActivity(ConnectSuccessActivity.class).setup().get();
        TestSupport.advance(10);
        // Drains the intents started during setup so each read below returns the star's own
        // intent.
        while (shadowOf(a).getNextStartedActivity() != null) {
        }
        int[] stars = {R.id.lav_star_1, R.id.lav_star_2, R.id.lav_star_3, R.id.lav_star_4, R.id.lav_star_5};
        for (int i = 0; i < 5; i++) {
            a.findViewById(stars[i]).performClick();
            Intent sent = shadowOf(a).getNextStartedActivity();
            // Stars 1 to 4 start a mail intent with the subject "RoteUs"; star 5 opens the store
            // page for this package.
            assertEquals(i < 4 ? "mailto:" : "market://details?id=" + a.getPackageName(), sent.getDataString());
            assertEquals(i < 4 ? "RoteUs" : null, sent.getStringExtra(Intent.EXTRA_SUBJECT));
        }
        // The rating bar takes the same rule.
        RatingBar bar = a.findViewById(R.id.ratingbar);
        // A rating of 4 takes the mail path, seen here as an ACTION_SENDTO intent.
        bar.setRating(4f);
        assertEquals(Intent.ACTION_SENDTO, shadowOf(a).getNextStartedActivity().getAction());
        bar.setRating(5f);
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
    }
}
