/*
 * Runnables for the splash screen. Action 0 starts showing the ad, with ActivityActionHandler
 * action 1 as the load listener, and loads the start GIF with a display time. Any other action
 * leaves the splash and opens the main screen when required. ActivityActionHandler posts action 1
 * 200 ms after the splash ad closes.
 */
package app.click;

import android.content.Context;
import android.content.Intent;

import com.mitania.soulvpn.App;
import com.mitania.soulvpn.R;
import com.mitania.soulvpn.activities.MainActivity;
import com.mitania.soulvpn.activities.SplashActivity;
import com.mitania.soulvpn.bean.RemoteConfigBean;

import admanager.AdManager;
import app.binding.SeekBarControlBinding;
import config.RemoteConfigManager;

public final class SplashTask implements Runnable {
    public final int action;
    public final SplashActivity activity;

    public SplashTask(SplashActivity splashActivity, int action) {
        this.action = action;
        this.activity = splashActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SplashActivity splashActivity = this.activity;
        switch (this.action) {
            case 0: {
                int defaultState = SplashActivity.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                ActivityActionHandler adLoadListener = new ActivityActionHandler(splashActivity, 1);
                AdManager.show(splashActivity, splashActivity.navigateTask, adLoadListener);
                // How long the start GIF is shown, in ms; remote config may override the default
                kotlin.jvm.internal.Ref.LongRef displayTime = new kotlin.jvm.internal.Ref.LongRef();
                // The default is 10 seconds. When remote config is present, foreground_time is
                // read as seconds, so 8 gives 8000 ms. The value reaches StartupImageListener
                // through this LongRef.
                displayTime.element = 10000L;
                int activityCount = App.activityCount;
                if (RemoteConfigManager.getConfig() != null) {
                    RemoteConfigBean config = RemoteConfigManager.getConfig();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(config);
                    displayTime.element = config.getForeground_time() * 1000L;
                }
                // Stops before Glide is given an activity that is finishing or destroyed. The ad
                // request above has already been made by then.
                if (splashActivity.isFinishing() || splashActivity.isDestroyed()) {
                    return;
                }
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.get(splashActivity).getRequestManager(splashActivity);
                Context context = requestManager.context;
                com.bumptech.glide.Glide glide = requestManager.glide;
                new com.bumptech.glide.RequestBuilder(glide, requestManager, com.bumptech.glide.load.resource.gif.GifDrawable.class, context).apply(com.bumptech.glide.RequestManager.DECODE_TYPE_GIF)
                        .load(R.mipmap.gif_start).addListener(new StartupImageListener(splashActivity, displayTime, 1))
                        .into(((SeekBarControlBinding) splashActivity.getBinding()).iconView);
                return;
            }
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // Main opens when splashOnStart is set or vpnState differs from 2. The splash
                // finishes either way.
                if (App.splashOnStart || MainActivity.vpnState != 2) {
                    splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                }
                splashActivity.finish();
                return;
        }
    }
}
