/*
 * Builds a static table from layout tag strings such as "layout/activity_main_0" to the matching
 * layout resource ids. The table is filled once in the static initializer: five batches of four id
 * and tag pairs are passed to MessageFormatter.putLayouts, and three dialog layouts are put
 * directly.
 */
package app.support;

import com.mitania.soulvpn.R;

import util.MessageFormatter;

import java.util.HashMap;

public abstract class LayoutRegistry {
    public static final HashMap layoutIds;

    static {
        // A capacity of 23 matches the twenty pairs passed in batches plus the three direct
        // entries.
        HashMap hashMap = new HashMap(23);
        layoutIds = hashMap;
        MessageFormatter.putLayouts(R.layout.activity_about, hashMap, "layout/activity_about_0", R.layout.activity_connect_failure, "layout/activity_connect_failure_0", R.layout.activity_connect_success, "layout/activity_connect_success_0", R.layout.activity_dis_connect, "layout/activity_dis_connect_0");
        MessageFormatter.putLayouts(R.layout.activity_game_server_list, hashMap, "layout/activity_game_server_list_0", R.layout.activity_history_connect, "layout/activity_history_connect_0", R.layout.activity_launcher, "layout/activity_launcher_0", R.layout.activity_loading_ad, "layout/activity_loading_ad_0");
        MessageFormatter.putLayouts(R.layout.activity_main, hashMap, "layout/activity_main_0", R.layout.activity_server_address, "layout/activity_server_address_0", R.layout.activity_speed_report, "layout/activity_speed_report_0", R.layout.activity_speed_test, "layout/activity_speed_test_0");
        MessageFormatter.putLayouts(R.layout.activity_splash, hashMap, "layout/activity_splash_0", R.layout.activity_statistic, "layout/activity_statistic_0", R.layout.activity_video_server_list, "layout/activity_video_server_list_0", R.layout.adapter_game_server_item, "layout/adapter_game_server_item_0");
        MessageFormatter.putLayouts(R.layout.adapter_his_item, hashMap, "layout/adapter_his_item_0", R.layout.adapter_video_server_item, "layout/adapter_video_server_item_0", R.layout.dialog_ad_time_tips, "layout/dialog_ad_time_tips_0", R.layout.dialog_ad_tips, "layout/dialog_ad_tips_0");
        // Each direct entry maps the tag string to the boxed resource id, the same pairing the
        // batched calls receive.
        hashMap.put("layout/dialog_loading_0", Integer.valueOf(R.layout.dialog_loading));
        hashMap.put("layout/dialog_privacy_0", Integer.valueOf(R.layout.dialog_privacy));
        hashMap.put("layout/dialog_rate_0", Integer.valueOf(R.layout.dialog_rate));
    }
}
