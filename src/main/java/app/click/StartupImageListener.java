package app.click;

import com.mitania.soulvpn.activities.LauncherActivity;
import com.mitania.soulvpn.activities.SplashActivity;

import java.util.ArrayList;

import app.support.BaseActivity;
import kotlin.jvm.internal.Ref;

/**
 * Glide listener for the startup GIF. Type 0 serves the launcher and any other value the splash
 * screen; it passes the same type on to StartupImageTarget.
 */
public final class StartupImageListener implements y4.e_2 {
    public final BaseActivity activity;
    public final Ref.LongRef holder;
    public final int type;

    public StartupImageListener(final BaseActivity activity, final Ref.LongRef holder, final int type) {
        this.type = type;
        this.activity = activity;
        this.holder = holder;
    }

    // Plays the startup GIF once and registers the callback that continues afterwards.
    public final void addAnimationCallback(final v4.c_2 gifDrawable) {
        int n = this.type;
        final BaseActivity activity = this.activity;
        final Ref.LongRef longRef = this.holder;
        switch (n) {
            default: {
                gifDrawable.G = 1;
                n = 1;
                final StartupImageTarget startupImageTarget = new StartupImageTarget((SplashActivity)activity, longRef, n);
                // The callback list may still be null on a fresh drawable, so it is created before
                // the first add.
                if (gifDrawable.K == null) {
                    gifDrawable.K = new ArrayList<>();
                }
                gifDrawable.K.add(startupImageTarget);
                break;
            }
            case 0: {
                gifDrawable.G = 1;
                n = 0;
                final StartupImageTarget startupImageTarget = new StartupImageTarget((LauncherActivity)activity, longRef, n);
                if (gifDrawable.K == null) {
                    gifDrawable.K = new ArrayList<>();
                }
                gifDrawable.K.add(startupImageTarget);
                break;
            }
        }
    }

    /**
     * Called when the GIF is ready. resource must be the GIF drawable type cast here, or the cast
     * throws ClassCastException.
     */
    public final void a(final Object resource, final Object model, final z4.e_2 target, final k4.a_2 dataSource, final boolean first) {
        switch (this.type) {
            default: {
                this.addAnimationCallback((v4.c_2)resource);
                return;
            }
            case 0: {
                this.addAnimationCallback((v4.c_2)resource);
                return;
            }
        }
    }
}
