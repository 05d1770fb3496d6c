// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl26 (API 26 to 29): system UI
// flags, with light status bars available.
package insets;

import android.view.View;
import android.view.Window;

import controls.DecorViewHolder;

public class InsetsControllerApi26 extends androidx.core.view.WindowInsetsControllerCompat {
    public InsetsControllerApi26(Window window, DecorViewHolder holder) {
        super(window, holder);
    }

    /**
     * Only the view's light-status-bar flag changes here; androidx's API 23+ version, when light,
     * also clears the translucent-status window flag and sets the flag that draws system bar
     * backgrounds.
     */
    @Override
    public void setAppearanceLight(boolean light) {
        if (light) {
            setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            unsetSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void hideSystemBars() {
        setSystemUiFlag(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void showBarsBySwipe() {
        unsetSystemUiFlag(View.SYSTEM_UI_FLAG_IMMERSIVE);
        setSystemUiFlag(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
