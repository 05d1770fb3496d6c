/*
 * Glide listener for the startup GIF on the launcher (type 0) or the splash screen (any other
 * type). When the GIF is ready, it limits the drawable to a single loop. It then attaches a
 * StartupImageTarget that carries the same screen, duration holder and matching type. That
 * target's onAnimationEnd then runs once the single play finishes.
 */
package app.click;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.mitania.soulvpn.activities.LauncherActivity;
import com.mitania.soulvpn.activities.SplashActivity;

import java.util.ArrayList;

import app.support.BaseActivity;
import kotlin.jvm.internal.Ref;

public final class StartupImageListener implements com.bumptech.glide.request.RequestListener {
    public final BaseActivity activity;
    public final Ref.LongRef holder;
    public final int type;

    public StartupImageListener(final BaseActivity activity, final Ref.LongRef holder, final int type) {
        this.type = type;
        this.activity = activity;
        this.holder = holder;
    }

    // Plays the startup GIF once and registers the callback that continues afterwards.
    public final void addAnimationCallback(final GifDrawable gifDrawable) {
        int n = this.type;
        final BaseActivity activity = this.activity;
        final Ref.LongRef longRef = this.holder;
        switch (n) {
            default: {
                // A finite loop count of 1 makes the GIF stop after one pass, which is what lets
                // the registered callback's onAnimationEnd fire.
                gifDrawable.maxLoopCount = 1;
                n = 1;
                final StartupImageTarget startupImageTarget = new StartupImageTarget((SplashActivity)activity, longRef, n);
                // The callback list is created on first use, so a drawable with no callbacks yet
                // holds null here.
                if (gifDrawable.animationCallbacks == null) {
                    gifDrawable.animationCallbacks = new ArrayList<>();
                }
                gifDrawable.animationCallbacks.add(startupImageTarget);
                break;
            }
            case 0: {
                gifDrawable.maxLoopCount = 1;
                n = 0;
                // Type 0 passes the launcher and type 0 on, so the target later schedules
                // LauncherRunnable instead of the splash animator.
                final StartupImageTarget startupImageTarget = new StartupImageTarget((LauncherActivity)activity, longRef, n);
                if (gifDrawable.animationCallbacks == null) {
                    gifDrawable.animationCallbacks = new ArrayList<>();
                }
                gifDrawable.animationCallbacks.add(startupImageTarget);
                break;
            }
        }
    }

    /**
     * Both branches do the same work; the type only matters inside addAnimationCallback, and the
     * cast assumes the request decoded a GifDrawable.
     */
    public final void onResourceReady(final Object resource, final Object model, final com.bumptech.glide.request.target.Target target, final com.bumptech.glide.load.DataSource dataSource, final boolean first) {
        switch (this.type) {
            default: {
                this.addAnimationCallback((GifDrawable)resource);
                return;
            }
            case 0: {
                this.addAnimationCallback((GifDrawable)resource);
                return;
            }
        }
    }
}
