/*
 * Restores the host window and stops animations when a LoadingPopup or the rating form of
 * RatePopup is dismissed. On dismiss it sets alpha 1.0 on the shared window attributes, writes
 * them back and adds window flag 2. It then runs the optional chained listener and finally cancels
 * the Lottie animations of the binding that kind selects.
 */
package popup;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.binding.LottieBindingBase;
import app.binding.RatingBindingBase;
import app.support.BaseActivity;

import compat.CompatActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref;

public final class BindingRestoreDismissListener implements PopupWindow.OnDismissListener {
    // 0: loading popup binding; otherwise: rating popup binding
    public final int kind;
    /**
     * Shared with the popup's constructor; element holds the activity window's
     * WindowManager.LayoutParams.
     */
    public final Ref.ObjectRef layoutParams;
    public final CompatActivity activity;
    /**
     * May be null, as RatePopup passes; then only the window restore and the animation cancel run.
     */
    public final PopupWindow.OnDismissListener listener;
    /**
     * The constructor fills this with the data binding before the popup can be dismissed; its
     * element type must match kind, or the cast below fails.
     */
    public final Ref.ObjectRef binding;

    public BindingRestoreDismissListener(Ref.ObjectRef ref, BaseActivity baseActivity, PopupWindow.OnDismissListener onDismissListener, Ref.ObjectRef bindingRef, int kind) {
        this.kind = kind;
        this.layoutParams = ref;
        this.activity = baseActivity;
        this.listener = onDismissListener;
        this.binding = bindingRef;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        Ref.ObjectRef ref = this.layoutParams;
        Activity activity = this.activity;
        PopupWindow.OnDismissListener onDismissListener = this.listener;
        Ref.ObjectRef bindingRef = this.binding;
        switch (this.kind) {
            case 0:
                // checkNotNullParameter throws if any captured reference is null, before anything
                // is restored.
                Intrinsics.checkNotNullParameter(ref, "$layoutParams");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(bindingRef, "$binding");
                ((WindowManager.LayoutParams) ref.element).alpha = 1.0f;
                activity.getWindow().setAttributes((WindowManager.LayoutParams) ref.element);
                activity.getWindow().addFlags(2);
                // The chained listener runs after the window is restored and before the animation
                // stops.
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
                ((LottieBindingBase) bindingRef.element).lottieView.cancelAnimation();
                return;
            // Any kind other than 0 casts to RatingBindingBase and stops all five star animations.
            default:
                Intrinsics.checkNotNullParameter(ref, "$layoutParams");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(bindingRef, "$binding");
                ((WindowManager.LayoutParams) ref.element).alpha = 1.0f;
                activity.getWindow().setAttributes((WindowManager.LayoutParams) ref.element);
                activity.getWindow().addFlags(2);
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
                ((RatingBindingBase) bindingRef.element).starView1.cancelAnimation();
                ((RatingBindingBase) bindingRef.element).starView2.cancelAnimation();
                ((RatingBindingBase) bindingRef.element).starView3.cancelAnimation();
                ((RatingBindingBase) bindingRef.element).starView4.cancelAnimation();
                ((RatingBindingBase) bindingRef.element).starView5.cancelAnimation();
                return;
        }
    }
}
