// Stand-in for androidx.core's SoftwareKeyboardControllerCompat: holds the view
// through which the insets controllers below reach the window (a decor view or a layout root).
package controls;

import android.view.View;

public final class DecorViewHolder {
    public final View view;

    public DecorViewHolder(View view) {
        this.view = view;
    }
}
