// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl30 (API 30 and up): works through
// the window's own WindowInsetsController.
package insets;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import controls.DecorViewHolder;

public final class InsetsControllerApi30 extends androidx.core.view.WindowInsetsControllerCompat {
    public InsetsControllerApi30(Window window, DecorViewHolder holder) {
        super(window, holder);
    }

    @Override
    public void setAppearanceLight(boolean light) {
        window.getInsetsController().setSystemBarsAppearance(light ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    @Override
    public void hideSystemBars() {
        window.getInsetsController().hide(WindowInsets.Type.systemBars());
    }

    @Override
    public void showBarsBySwipe() {
        window.getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
