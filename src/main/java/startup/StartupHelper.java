package startup;

import com.mitania.soulvpn.activities.LauncherActivity;

import app.click.ActivityActionHandler;
import openad.AppOpenAdManager;

/**
 * Launch step that preloads the app-open ad, so that it is at hand when the app next comes back
 * to the foreground through the splash screen.
 */
public final class StartupHelper {
    public static void start(LauncherActivity activity, ActivityActionHandler listener) {
        AppOpenAdManager.loadAd(activity, listener);
    }
}
