/*
 * Runnable posted by the launcher screen, where the index picks a step. Index 0 loads the startup
 * GIF and works out how long startup should last. Any other index logs an event, opens
 * MainActivity and finishes the launcher. Index 0 hands its duration to StartupImageListener, and
 * StartupImageTarget later posts this class again with index 1, so the steps run in that order.
 */
package app.click;

import android.content.Context;
import android.content.Intent;

import com.mitania.soulvpn.App;
import com.mitania.soulvpn.R;
import com.mitania.soulvpn.activities.LauncherActivity;
import com.mitania.soulvpn.activities.MainActivity;
import com.mitania.soulvpn.bean.RemoteConfigBean;

import app.ads2.AdTracker;
import app.binding.SeekBarControlBinding;
import config.RemoteConfigManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.security.cert.X509Certificate;

public final class LauncherRunnable implements java.lang.Runnable {
    public final LauncherActivity activity;
    public final int index;

    public LauncherRunnable(final LauncherActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int index = this.index;
        final LauncherActivity activity = this.activity;
        switch (index) {
            // Every index other than 0, including the 1 posted after the GIF ends, takes this
            // branch.
            default: {
                index = LauncherActivity.DEFAULT_FLAG;
                final X509Certificate certificate = AdTracker.certificate;
                final Context baseContext = activity.getBaseContext();
                AdTracker.logEvent(baseContext, "Analytic_Launcher_Jump");
                activity.startActivity(new Intent((Context)activity, (Class)MainActivity.class));
                activity.finish();
                break;
            }
            case 0: {
                index = LauncherActivity.DEFAULT_FLAG;
                final Ref.LongRef longRef = new Ref.LongRef();
                // Default duration of 5000 ms, used when no remote config is loaded.
                longRef.element = 5000L;
                final int count = App.activityCount;
                if (RemoteConfigManager.getConfig() != null) {
                    final RemoteConfigBean config = RemoteConfigManager.getConfig();
                    Intrinsics.checkNotNull(config);
                    // Five is subtracted before scaling: startup_time 8 gives (8 - 5) * 1000 =
                    // 3000, and a value below 5 gives a negative duration.
                    longRef.element = (config.getStartup_time() - 5) * 1000L;
                }
                // Skips loading into a destroyed or finishing activity, which Glide would reject;
                // nothing is loaded and no jump is scheduled from this branch.
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    final com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.get(activity).getRequestManager(activity);
                    final Context context = requestManager.context;
                    final com.bumptech.glide.Glide glide = requestManager.glide;
                    // Requests the resource as an animated GIF; StartupImageListener with type 0
                    // receives the drawable and the duration holder once it is ready.
                    new com.bumptech.glide.RequestBuilder(glide, requestManager, com.bumptech.glide.load.resource.gif.GifDrawable.class, context).apply(com.bumptech.glide.RequestManager.DECODE_TYPE_GIF)
                            .load(R.mipmap.gif_start).addListener(new StartupImageListener(activity, longRef, 0)).into(((SeekBarControlBinding)activity.getBinding()).iconView);
                }
                break;
            }
        }
    }
}
