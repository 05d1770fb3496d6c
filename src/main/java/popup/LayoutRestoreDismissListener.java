/*
 * Restores the host window when a popup without an animated binding is dismissed, then forwards
 * the event. Kind 0 serves RatePopup's extra-time card, kind 1 serves PrivacyPopup and other kinds
 * serve AdTipsPopup. Each sets alpha back to 1.0 on the shared attributes, writes them back, adds
 * window flag 2 and then calls the next listener if there is one.
 */
package popup;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.support.BaseActivity;

import compat.CompatActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref;

public final class LayoutRestoreDismissListener implements PopupWindow.OnDismissListener {
    // 0 and 1: extra is a dismiss listener; otherwise: extra is an AdTipsPopup
    public final int kind;
    /**
     * The same Ref that the popup's constructor filled with the activity window's attributes, so
     * restoring edits that instance.
     */
    public final Ref.ObjectRef layoutParams;
    public final CompatActivity activity;
    /**
     * Cast by kind on each dismiss; a value of the wrong type throws ClassCastException.
     */
    public final Object extra;

    public LayoutRestoreDismissListener(Ref.ObjectRef ref, BaseActivity baseActivity, Object obj, int kind) {
        this.kind = kind;
        this.layoutParams = ref;
        this.activity = baseActivity;
        this.extra = obj;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        Activity activity = this.activity;
        Ref.ObjectRef ref = this.layoutParams;
        Object obj = this.extra;
        switch (this.kind) {
            case 0:
                PopupWindow.OnDismissListener firstListener = (PopupWindow.OnDismissListener) obj;
                Intrinsics.checkNotNullParameter(ref, "$layoutParams");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                ((WindowManager.LayoutParams) ref.element).alpha = 1.0f;
                activity.getWindow().setAttributes((WindowManager.LayoutParams) ref.element);
                activity.getWindow().addFlags(2);
                // A null listener is allowed; then only the restore happens.
                if (firstListener != null) {
                    firstListener.onDismiss();
                    return;
                }
                return;
            case 1:
                PopupWindow.OnDismissListener secondListener = (PopupWindow.OnDismissListener) obj;
                Intrinsics.checkNotNullParameter(ref, "$layoutParams");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                ((WindowManager.LayoutParams) ref.element).alpha = 1.0f;
                // Undoes PrivacyPopup's dimming: alpha 0.5 becomes 1.0 before the window is
                // updated.
                activity.getWindow().setAttributes((WindowManager.LayoutParams) ref.element);
                activity.getWindow().addFlags(2);
                if (secondListener != null) {
                    secondListener.onDismiss();
                    return;
                }
                return;
            default:
                AdTipsPopup adTipsPopup = (AdTipsPopup) obj;
                Intrinsics.checkNotNullParameter(ref, "$layoutParams");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(adTipsPopup, "this$0");
                ((WindowManager.LayoutParams) ref.element).alpha = 1.0f;
                activity.getWindow().setAttributes((WindowManager.LayoutParams) ref.element);
                activity.getWindow().addFlags(2);
                // Read at dismiss time rather than captured, so a close click that cleared it to
                // null skips the callback.
                PopupWindow.OnDismissListener onDismissListener = adTipsPopup.dismissListener;
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                    return;
                }
                return;
        }
    }
}
