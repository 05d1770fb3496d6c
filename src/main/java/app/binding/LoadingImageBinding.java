/*
 * Binds a loading layout whose animation view has the iv_loading id, handing that view and the
 * root constraint layout to the base. There are no data variables, so the one pass the constructor
 * schedules only clears the dirty flag.
 */
package app.binding;

import android.view.View;

public final class LoadingImageBinding extends LoadingBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 of a two-slot array; slot 0 is the root, which is why mapBindings is asked for 2.
        sViewsWithIds.put(com.mitania.soulvpn.R.id.iv_loading, 1);
    }

    public LoadingImageBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 2, sViewsWithIds));
    }
    private LoadingImageBinding(View root, Object[] bindings) {
        super(root, (com.airbnb.lottie.LottieAnimationView) bindings[1],(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
           );
        // The root's layout tag is cleared once mapBindings has read it.
        this.rootLayout.setTag(null);
        root.setTag(com.mitania.soulvpn.R.id.dataBinding, this);
        synchronized(this) {
                // Narrows the all-ones field initializer to a single pending bit before
                // requestRebind schedules executeBindings, which resets it to 0.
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
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
