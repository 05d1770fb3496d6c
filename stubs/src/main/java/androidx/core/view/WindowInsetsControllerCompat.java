// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl (the common type of
// insets.InsetsControllerApi30/Api26/Legacy): setAppearanceLight = setAppearanceLightStatusBars,
// hideSystemBars hides the system bars, showBarsBySwipe lets a swipe show them again for a while (immersive mode).
package androidx.core.view;

import android.view.View;
import android.view.Window;

import controls.DecorViewHolder;

public abstract class WindowInsetsControllerCompat {
    public final Window window;
    public final DecorViewHolder holder;

    protected WindowInsetsControllerCompat(Window window, DecorViewHolder holder) {
        this.window = window;
        this.holder = holder;
    }

    public abstract void setAppearanceLight(boolean light);

    public abstract void hideSystemBars();

    public abstract void showBarsBySwipe();

    /** System UI flags of the pre-API-30 controllers, set on the held view's window. */
    protected final void setSystemUiFlag(int flag) {
        View view = holder.view;
        view.setSystemUiVisibility(view.getSystemUiVisibility() | flag);
    }

    protected final void unsetSystemUiFlag(int flag) {
        View view = holder.view;
        view.setSystemUiVisibility(view.getSystemUiVisibility() & ~flag);
    }
}
