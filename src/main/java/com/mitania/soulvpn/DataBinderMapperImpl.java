/*
 * Maps Android layout resource ids to data-binding classes. A static SparseIntArray translates
 * each R.layout id into a local id from 1 to 23; getDataBinder(View, int) switches on that local
 * id, checks that the root view's tag names the expected layout, and builds the matching binding
 * around the view. collectDependencies adds the base adapters mapper from the data binding
 * library, and getLayoutId turns a tag string back into a layout id through
 * LayoutRegistry.layoutIds. Layout ids missing from the tables give null or 0 rather than an
 * error.
 */
package com.mitania.soulvpn;

import util.MessageFormatter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.support.LayoutRegistry;

import java.util.ArrayList;
import java.util.List;

import app.binding.AboutActivityBinding;
import app.binding.ConnectFailureBinding;
import app.binding.ActivityStatisticBinding;
import app.binding.ActivityVideoServerListBinding;
import app.binding.GameServerItemBinding;
import app.binding.ConnectedStatusBinding;
import app.binding.MainStatusBinding;
import app.binding.GameListBinding;
import app.binding.HistoryListBinding;
import app.binding.StartUpBinding;
import app.binding.LoadingImageBinding;
import app.binding.LocationBinding;
import app.binding.ServerLocationBinding;
import app.binding.TimerCardBinding;
import app.binding.TimerDialogBinding;
import app.binding.LoadingLottieBinding;
import app.binding.PrivacyBinding;
import app.binding.MainBinding2;
import app.binding.RatingBinding;
import app.binding.SpeedBinding;
import app.binding.SpeedTestBinding;
import app.binding.SplashActivityBinding;
import app.binding.VideoServerItemBinding;

/**
 * Every method is final, and the only state here is the static layoutIds table, built once when
 * the class loads; the methods in this class only read it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids must stay distinct and positive, and each must have a matching case in getDataBinder(View, int). 0 is
     * taken by the "not found" result of layoutIds.get.
     */
    private static final int LAYOUT_ACTIVITYABOUT = 1;
    /**
     * The values run from 1 to 23 with no gaps, one per layout put in the static block below,
     * which must also register any new constant.
     */
    private static final int LAYOUT_ACTIVITYCONNECTFAILURE = 2;
    private static final int LAYOUT_ACTIVITYCONNECTSUCCESS = 3;
    private static final int LAYOUT_ACTIVITYDISCONNECT = 4;
    private static final int LAYOUT_ACTIVITYGAMESERVERLIST = 5;
    private static final int LAYOUT_ACTIVITYHISTORYCONNECT = 6;
    private static final int LAYOUT_ACTIVITYLAUNCHER = 7;
    private static final int LAYOUT_ACTIVITYLOADINGAD = 8;
    private static final int LAYOUT_ACTIVITYMAIN = 9;
    private static final int LAYOUT_ACTIVITYSERVERADDRESS = 10;
    private static final int LAYOUT_ACTIVITYSPEEDREPORT = 11;
    private static final int LAYOUT_ACTIVITYSPEEDTEST = 12;
    private static final int LAYOUT_ACTIVITYSPLASH = 13;
    private static final int LAYOUT_ACTIVITYSTATISTIC = 14;
    private static final int LAYOUT_ACTIVITYVIDEOSERVERLIST = 15;
    private static final int LAYOUT_ADAPTERGAMESERVERITEM = 16;
    private static final int LAYOUT_ADAPTERHISITEM = 17;
    private static final int LAYOUT_ADAPTERVIDEOSERVERITEM = 18;
    private static final int LAYOUT_DIALOGADTIMETIPS = 19;
    private static final int LAYOUT_DIALOGADTIPS = 20;
    private static final int LAYOUT_DIALOGLOADING = 21;
    private static final int LAYOUT_DIALOGPRIVACY = 22;
    private static final int LAYOUT_DIALOGRATE = 23;
    /**
     * Keyed by the R.layout resource id and valued by the local constant; it is public, so the
     * same table is reachable outside this mapper.
     */
    public static final SparseIntArray layoutIds;

    static {
        // Initial capacity 23 matches the number of puts below, so the array should not need to
        // grow while loading.
        SparseIntArray sparseIntArray = new SparseIntArray(23);
        // The field is assigned before the first put, so the puts through layoutIds fill the same
        // array as the one through the local variable.
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        layoutIds.put(R.layout.activity_connect_failure, LAYOUT_ACTIVITYCONNECTFAILURE);
        layoutIds.put(R.layout.activity_connect_success, LAYOUT_ACTIVITYCONNECTSUCCESS);
        layoutIds.put(R.layout.activity_dis_connect, LAYOUT_ACTIVITYDISCONNECT);
        layoutIds.put(R.layout.activity_game_server_list, LAYOUT_ACTIVITYGAMESERVERLIST);
        layoutIds.put(R.layout.activity_history_connect, LAYOUT_ACTIVITYHISTORYCONNECT);
        layoutIds.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
        layoutIds.put(R.layout.activity_loading_ad, LAYOUT_ACTIVITYLOADINGAD);
        layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIds.put(R.layout.activity_server_address, LAYOUT_ACTIVITYSERVERADDRESS);
        layoutIds.put(R.layout.activity_speed_report, LAYOUT_ACTIVITYSPEEDREPORT);
        layoutIds.put(R.layout.activity_speed_test, LAYOUT_ACTIVITYSPEEDTEST);
        layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        layoutIds.put(R.layout.activity_statistic, LAYOUT_ACTIVITYSTATISTIC);
        layoutIds.put(R.layout.activity_video_server_list, LAYOUT_ACTIVITYVIDEOSERVERLIST);
        layoutIds.put(R.layout.adapter_game_server_item, LAYOUT_ADAPTERGAMESERVERITEM);
        layoutIds.put(R.layout.adapter_his_item, LAYOUT_ADAPTERHISITEM);
        layoutIds.put(R.layout.adapter_video_server_item, LAYOUT_ADAPTERVIDEOSERVERITEM);
        layoutIds.put(R.layout.dialog_ad_time_tips, LAYOUT_DIALOGADTIMETIPS);
        layoutIds.put(R.layout.dialog_ad_tips, LAYOUT_DIALOGADTIPS);
        layoutIds.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
        layoutIds.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
        // A layout not put here reads back as 0 from layoutIds.get, so getDataBinder returns null
        // for it instead of throwing.
        layoutIds.put(R.layout.dialog_rate, LAYOUT_DIALOGRATE);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 because exactly one dependency mapper is returned; each call builds a fresh
        // list and a fresh mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key and no local id is 0, so the check below
        // sends every unknown layout straight to return null without reading the tag.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts; a known layout whose root view has no tag
            // fails with a RuntimeException rather than returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                // The message is the same for every layout, so it does not say which layout id was
                // being bound.
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag, the layout name with "layout/" in front and "_0"
            // after it; for R.layout.activity_about the tag must equal "layout/activity_about_0".
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYABOUT: {
                    // equals is called on the literal, so a non-String tag never matches and goes
                    // on to the IllegalArgumentException.
                    if("layout/activity_about_0".equals(tag)) {
                        return new AboutActivityBinding(view);
                    }
                    // A known layout with the wrong tag throws instead of returning null, so a
                    // caller cannot mistake it for an unknown layout.
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_about is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYCONNECTFAILURE: {
                    if("layout/activity_connect_failure_0".equals(tag)) {
                        // Each call constructs a new binding object around the view; nothing is
                        // cached between calls.
                        return new ConnectFailureBinding(view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_connect_failure is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYCONNECTSUCCESS: {
                    if("layout/activity_connect_success_0".equals(tag)) {
                        // Layout and binding class are paired only by these cases, not by matching
                        // names: activity_connect_success is bound by ConnectedStatusBinding.
                        return new ConnectedStatusBinding(view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_connect_success is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYDISCONNECT: {
                    if("layout/activity_dis_connect_0".equals(tag)) {
                        return new MainStatusBinding(view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_dis_connect is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYGAMESERVERLIST: {
                    if("layout/activity_game_server_list_0".equals(tag)) {
                        return new GameListBinding(view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_game_server_list is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYHISTORYCONNECT: {
                    if("layout/activity_history_connect_0".equals(tag)) {
                        return new HistoryListBinding(view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_history_connect is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYLAUNCHER: {
                    if("layout/activity_launcher_0".equals(tag)) {
                        return new StartUpBinding(view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_launcher is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYLOADINGAD: {
                    if("layout/activity_loading_ad_0".equals(tag)) {
                        return new LoadingImageBinding(view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_loading_ad is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if("layout/activity_main_0".equals(tag)) {
                        return new MainBinding2(view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_main is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYSERVERADDRESS: {
                    if("layout/activity_server_address_0".equals(tag)) {
                        return new LocationBinding(view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_server_address is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYSPEEDREPORT: {
                    if("layout/activity_speed_report_0".equals(tag)) {
                        return new SpeedBinding(view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_speed_report is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYSPEEDTEST: {
                    if("layout/activity_speed_test_0".equals(tag)) {
                        return new SpeedTestBinding(view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_speed_test is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if("layout/activity_splash_0".equals(tag)) {
                        return new SplashActivityBinding(view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_splash is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYSTATISTIC: {
                    if("layout/activity_statistic_0".equals(tag)) {
                        return new ActivityStatisticBinding(view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_statistic is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYVIDEOSERVERLIST: {
                    if("layout/activity_video_server_list_0".equals(tag)) {
                        return new ActivityVideoServerListBinding(view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_video_server_list is invalid. Received: ", tag));
                }
                case  LAYOUT_ADAPTERGAMESERVERITEM: {
                    if("layout/adapter_game_server_item_0".equals(tag)) {
                        // The three adapter item layouts go through the same tag check as the
                        // activity layouts.
                        return new GameServerItemBinding(view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_game_server_item is invalid. Received: ", tag));
                }
                case  LAYOUT_ADAPTERHISITEM: {
                    if("layout/adapter_his_item_0".equals(tag)) {
                        return new ServerLocationBinding(view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_his_item is invalid. Received: ", tag));
                }
                case  LAYOUT_ADAPTERVIDEOSERVERITEM: {
                    if("layout/adapter_video_server_item_0".equals(tag)) {
                        return new VideoServerItemBinding(view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for adapter_video_server_item is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGADTIMETIPS: {
                    if("layout/dialog_ad_time_tips_0".equals(tag)) {
                        // Dialog layouts follow the same rule, each root view checked against its
                        // own tag.
                        return new TimerCardBinding(view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_ad_time_tips is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGADTIPS: {
                    if("layout/dialog_ad_tips_0".equals(tag)) {
                        return new TimerDialogBinding(view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_ad_tips is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGLOADING: {
                    if("layout/dialog_loading_0".equals(tag)) {
                        return new LoadingLottieBinding(view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_loading is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGPRIVACY: {
                    if("layout/dialog_privacy_0".equals(tag)) {
                        return new PrivacyBinding(view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_privacy is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGRATE: {
                    if("layout/dialog_rate_0".equals(tag)) {
                        return new RatingBinding(view);
                    }
                    throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_rate is invalid. Received: ", tag));
                }
            }
        }
        // Reached for any layout id absent from layoutIds, and for a local id that has no case in
        // the switch.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // An empty array returns null before any lookup.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only the first view's tag is examined, and only when the layout id is known; a null tag
        // there throws as in the single-view overload.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag maps to 0, the same value returned for a tag not found in
        // LayoutRegistry.layoutIds.
        if (tag == null) {
            return 0;
        }
        // The cast assumes LayoutRegistry.layoutIds holds Integer values; tmpVal is unboxed only
        // after the null check below, so a missing tag gives 0 rather than a NullPointerException.
        Integer tmpVal = (Integer) LayoutRegistry.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
}
