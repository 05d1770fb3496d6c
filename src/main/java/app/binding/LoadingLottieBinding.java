/*
 * Binds a loading layout with a lav_loading animation view, passing only that view to the base;
 * the root constraint layout is looked up just to clear its tag. With no variables, each binding
 * pass only zeroes the dirty flag.
 */
package app.binding;

import android.view.View;

public final class LoadingLottieBinding extends LottieBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 1 in a two-slot array, with the root in slot 0.
        sViewsWithIds.put(com.mitania.soulvpn.R.id.lav_loading, 1);
    }

    public LoadingLottieBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 2, sViewsWithIds));
    }
    private LoadingLottieBinding(View root, Object[] bindings) {
        super(root
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.mitania.soulvpn.R.id.dataBinding, this);
        synchronized(this) {
                // One pending bit, cleared by the pass requestRebind schedules.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from construction until that scheduled pass runs executeBindings.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
