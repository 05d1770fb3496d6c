/*
 * Delayed task posted by LoadingPopup that dismisses its popup if it is still showing. Kind 0 is
 * the 2-second dismiss used when an ad is already at hand, and other kinds are the 5-second
 * timeout while an ad is requested. Both behave the same.
 */
package popup;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class DismissPopupRunnable implements Runnable {
    public final int kind;
    public final LoadingPopup owner;

    public DismissPopupRunnable(LoadingPopup loadingPopup, int kind) {
        this.kind = kind;
        this.owner = loadingPopup;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LoadingPopup loadingPopup = this.owner;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(loadingPopup, "this$0");
                PopupWindow popupWindow = loadingPopup.popup;
                // The ad callback may have dismissed the popup first; dismissing only a showing
                // popup avoids doing it twice.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(loadingPopup, "this$0");
                PopupWindow fallbackPopup = loadingPopup.popup;
                if (fallbackPopup.isShowing()) {
                    fallbackPopup.dismiss();
                    return;
                }
                return;
        }
    }
}
