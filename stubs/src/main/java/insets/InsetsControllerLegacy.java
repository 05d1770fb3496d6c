// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl20/Impl23 (below API 26): the
// same system UI flags as InsetsControllerApi26; light status bars exist from API 23 only.
package insets;

import android.os.Build;
import android.view.Window;

import controls.DecorViewHolder;

public final class InsetsControllerLegacy extends InsetsControllerApi26 {
    public InsetsControllerLegacy(Window window, DecorViewHolder holder) {
        super(window, holder);
    }

    @Override
    public void setAppearanceLight(boolean light) {
        if (Build.VERSION.SDK_INT >= 23) {
            super.setAppearanceLight(light);
        }
    }
}
