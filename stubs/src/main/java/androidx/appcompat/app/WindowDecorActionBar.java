// Stand-in for appcompat's WindowDecorActionBar: containerView is its container view.
package androidx.appcompat.app;

import android.view.View;

public class WindowDecorActionBar {
    public View containerView;
}
