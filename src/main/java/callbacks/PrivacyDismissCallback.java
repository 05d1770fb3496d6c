package callbacks;

import android.widget.PopupWindow;

/**
 * Told when the privacy popup closes, after the window's dimming has been undone.
 */
public interface PrivacyDismissCallback extends PopupWindow.OnDismissListener {
}
