/*
 * Binds the start-up layout, passing its image, root constraint layout and seek bar to the base
 * from slots 1, 0 and 2. It has no variables, so the single pass it schedules only clears the
 * dirty flag.
 */
package app.binding;

import android.view.View;

public final class StartUpBinding extends SeekBarControlBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitania.soulvpn.R.id.iv_start_up, 1);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.seekbar, 2);
    }

    public StartUpBinding(View root) {
        // Three slots: the root and the two id-tagged views.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 3, sViewsWithIds));
    }
    private StartUpBinding(View root, Object[] bindings) {
        super(root
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.SeekBar) bindings[2]
            );
        // controlLayout is the slot-0 root handed to the base above; its tag is cleared once
        // mapping is done.
        this.controlLayout.setTag(null);
        // Registers this binding on the root view under the dataBinding key.
        root.setTag(com.mitania.soulvpn.R.id.dataBinding, this);
        synchronized(this) {
                // One pending bit until the pass requested on the next line runs executeBindings.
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
            // Read under the same lock executeBindings uses to clear the flag.
            return mDirtyFlags != 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
