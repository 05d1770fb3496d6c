/*
 * Checks under Robolectric that every layout listed in DataBinderMapperImpl.layoutIds inflates
 * into the expected binding class with all of its public view fields filled, and that the main
 * screen's entries start the expected screens or intents. The first test pairs each registered
 * layout's resource entry name with an expected class name in a map. It removes each pair as it is
 * matched, so any keys left over name layouts that were never registered. The second test
 * dismisses the first-start privacy popup and drains earlier starts. It then clicks sixteen
 * entries in order and compares each started intent with a table indexed by entry number.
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
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitania.soulvpn.DataBinderMapperImpl;
import com.mitania.soulvpn.R;
import com.mitania.soulvpn.activities.AboutActivity;
import com.mitania.soulvpn.activities.GameServerListActivity;
import com.mitania.soulvpn.activities.HistoryConnectActivity;
import com.mitania.soulvpn.activities.MainActivity;
import com.mitania.soulvpn.activities.ServerAddressActivity;
import com.mitania.soulvpn.activities.SpeedTestActivity;
import com.mitania.soulvpn.activities.StatisticActivity;
import com.mitania.soulvpn.activities.VideoServerListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import app.binding.MainBinding2;
import app.binding.PrivacyBindingBase;
import app.binding.TimerCardBaseBinding;
import app.binding.TimerDialogBaseBinding;
import app.binding.VideoServerBaseBinding;
import util.PreferenceStore;

/** Every registered layout binds, and the main screen's entries reach their screens. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyRegisteredLayoutInflatesIntoItsBindingWithAllViews() throws Exception {
        // Alternating layout entry name and binding simple name: 46 strings, so 23 pairs, the same
        // count asserted for the registry below.
        String[] pairs = {
                "activity_about", "AboutActivityBinding", "activity_connect_failure", "ConnectFailureBinding",
                "activity_connect_success", "ConnectedStatusBinding", "activity_dis_connect", "MainStatusBinding",
                "activity_game_server_list", "GameListBinding", "activity_history_connect", "HistoryListBinding",
                "activity_launcher", "StartUpBinding", "activity_loading_ad", "LoadingImageBinding",
                "activity_main", "MainBinding2", "activity_server_address", "LocationBinding",
                "activity_speed_report", "SpeedBinding", "activity_speed_test", "SpeedTestBinding",
                "activity_splash", "SplashActivityBinding", "activity_statistic", "ActivityStatisticBinding",
                "activity_video_server_list", "ActivityVideoServerListBinding",
                "adapter_game_server_item", "GameServerItemBinding", "adapter_his_item", "ServerLocationBinding",
                "adapter_video_server_item", "VideoServerItemBinding", "dialog_ad_time_tips", "TimerCardBinding",
                "dialog_ad_tips", "TimerDialogBinding", "dialog_loading", "LoadingLottieBinding",
                "dialog_privacy", "PrivacyBinding", "dialog_rate", "RatingBinding"};
        Map<String, String> expected = new HashMap<>();
        // Steps by two, so pairs[i] is the key and pairs[i + 1] the class. For example,
        // "activity_main" maps to "app.binding.MainBinding2".
        for (int i = 0; i < pairs.length; i += 2) {
            expected.put(pairs[i], "app.binding." + pairs[i + 1]);
        }
        // The size check and the emptiness check after the loop together make the registry and the
        // table hold the same set of layouts.
        assertEquals(23, DataBinderMapperImpl.layoutIds.size());
        // A themed context, as the activities and popups inflate with.
        AboutActivity context = Robolectric.buildActivity(AboutActivity.class).create().get();
        // Walks the registry by index with keyAt, so the test visits each registered id once,
        // whatever order the ids have.
        for (int i = 0; i < DataBinderMapperImpl.layoutIds.size(); i++) {
            int layoutId = DataBinderMapperImpl.layoutIds.keyAt(i);
            // The entry name, such as "activity_about", serves both as the map key and as the
            // message of every assertion for this layout.
            String name = context.getResources().getResourceEntryName(layoutId);
            // Inflated with no parent, so the root is the layout's own top view and can be bound
            // directly.
            View root = LayoutInflater.from(context).inflate(layoutId, null);
            ViewDataBinding binding = DataBindingUtil.bind(root);
            assertNotNull(name, binding);
            // remove returns the expected class and drops the key. A name met a second time
            // therefore gets null and fails, and names never met stay in the map.
            assertEquals(name, expected.remove(name), binding.getClass().getName());
            // A second lookup finds the binding kept on the root.
            assertSame(name, binding, DataBindingUtil.bind(root));
            // Climbs the class chain up to Object, so public views declared on base binding
            // classes are checked as well as those on the generated class.
            for (Class<?> c = binding.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    // Only public instance fields of a View type are checked. Static fields and
                    // non-view fields such as variables are skipped, and being public lets f.get
                    // read them without setAccessible.
                    if (Modifier.isPublic(m) && !Modifier.isStatic(m) && View.class.isAssignableFrom(f.getType())) {
                        assertNotNull(name + "." + f.getName(), f.get(binding));
                    }
                }
            }
        }
        // Any key still present is a layout in the table that the registry never produced.
        assertTrue("layouts not registered: " + expected.keySet(), expected.isEmpty());

        // The named fields that the popups and the VIP list write to hold the views of those names.
        LayoutInflater inflater = LayoutInflater.from(context);
        // The cast also checks that the card binding extends TimerCardBaseBinding; otherwise a
        // ClassCastException fails the test.
        TimerCardBaseBinding card = (TimerCardBaseBinding) DataBindingUtil.bind(inflater.inflate(R.layout.dialog_ad_time_tips, null));
        // The card and tips dialogs both use tv_time and tv_btn, so the same field names must
        // resolve to the same ids in both.
        assertEquals(R.id.tv_time, card.timeText.getId());
        assertEquals(R.id.tv_btn, card.buttonText.getId());
        TimerDialogBaseBinding tips = (TimerDialogBaseBinding) DataBindingUtil.bind(inflater.inflate(R.layout.dialog_ad_tips, null));
        assertEquals(R.id.tv_time, tips.timeText.getId());
        assertEquals(R.id.tv_btn, tips.buttonText.getId());
        // The VIP list row binds through its base class, whose three named fields must point at
        // the icon, signal and name views.
        VideoServerBaseBinding row = (VideoServerBaseBinding) DataBindingUtil.bind(inflater.inflate(R.layout.adapter_video_server_item, null));
        assertEquals(R.id.iv_video_country_icon, row.countryIcon.getId());
        assertEquals(R.id.iv_signal, row.signalIcon.getId());
        assertEquals(R.id.tv_video_server_name, row.serverNameText.getId());
    }

    /**
     * Walks entries 2 to 17 of the main binding and checks what each click starts, and the end
     * drawer's visibility.
     */
    @Test
    public void mainScreenEntriesReachTheirScreens() throws Exception {
        TestSupport.resetStatics();
        Application app = RuntimeEnvironment.getApplication();
        // setup() runs the full create, start and resume sequence, so click listeners and the
        // first-start popup are in place.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks queued on the main looper, which includes showing the popup when it is
        // posted rather than shown during setup.
        shadowOf(Looper.getMainLooper()).idle();
        // First start: the privacy popup is up; its continue text stores the choice and closes it.
        PopupWindow privacy = shadowOf(app).getLatestPopupWindow();
        assertTrue(privacy != null && privacy.isShowing());
        ((PrivacyBindingBase) DataBindingUtil.bind(privacy.getContentView())).titleText.performClick();
        assertFalse(privacy.isShowing());
        // The stored flag must read false once the popup's text is clicked.
        assertFalse(PreferenceStore.getInstance(app).getBoolean("isShowPrivacyDialog"));

        // Started directly, the main screen counts as the app coming to the foreground (App.onStart
        // asks for the splash); that start is not one of the entries.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        MainBinding2 b = (MainBinding2) activity.getBinding();
        // The drawer attached at the END edge of the root layout. Entry 7 must make it visible and
        // entry 6 hide it.
        View drawer = b.root.findDrawerWithGravity(android.view.Gravity.END);
        // Indexed by n - 1 for entry n, so index 0 is unused. A class expects an explicit
        // component, a string expects an implicit intent with that action, and null expects
        // nothing started. For example, n = 5 reads screens[4], ACTION_SENDTO.
        Object[] screens = {null, VideoServerListActivity.class, HistoryConnectActivity.class,
                GameServerListActivity.class, Intent.ACTION_SENDTO, null, null, SpeedTestActivity.class,
                ServerAddressActivity.class, StatisticActivity.class, AboutActivity.class, Intent.ACTION_CHOOSER,
                Intent.ACTION_VIEW, SpeedTestActivity.class, StatisticActivity.class, Intent.ACTION_VIEW,
                ServerAddressActivity.class};
        for (int n = 2; n <= 17; n++) {
            // Entries 2 to 11 are mboundView fields and 12 to 17 are tvStat fields. For example, n
            // = 12 reads "tvStat12".
            String field = n <= 11 ? "mboundView" + n : "tvStat" + n;
            // getField finds only public fields; a missing name throws NoSuchFieldException and
            // fails the test.
            View entry = (View) MainBinding2.class.getField(field).get(b);
            // performClick returns true only when a click listener is set, so an entry with no
            // handler fails here.
            assertTrue(field, entry.performClick());
            Intent started = shadowOf(activity).getNextStartedActivity();
            Object want = screens[n - 1];
            if (want instanceof Class) {
                assertNotNull(field, started);
                assertEquals(field, ((Class<?>) want).getName(), started.getComponent().getClassName());
            } else if (want instanceof String) {
                assertNotNull(field, started);
                assertEquals(field, want, started.getAction());
                // Implicit intents carry only an action; a component here would mean the entry
                // targeted a screen directly.
                assertNull(field, started.getComponent());
            } else {
                assertNull(field, started);
            }
            // Entry 7 starts nothing (screens[6] is null), but it must leave the end drawer
            // visible.
            if (n == 7) {
                assertEquals(View.VISIBLE, drawer.getVisibility());
            }
        }
        // binding_7 opened the drawer; binding_6 closes it.
        b.mboundView6.performClick();
        // GONE, not merely INVISIBLE, is what the close is expected to leave.
        assertEquals(View.GONE, drawer.getVisibility());
    }
}
