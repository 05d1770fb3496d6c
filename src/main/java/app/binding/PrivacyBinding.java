/*
 * Binds the privacy layout. mapBindings collects six id-tagged views and the root into seven
 * slots. The base receives the background image and three text views, while the icon and
 * button-background images are only cast. There are no variables, so the one pass scheduled by the
 * constructor just clears the dirty flag.
 */
package app.binding;

import android.view.View;

public final class PrivacyBinding extends PrivacyBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitania.soulvpn.R.id.iv_bg, 1);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.iv_icon, 2);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.tv_privacy_ctxs, 3);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.tv_privacy, 4);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.iv_btn_bg, 5);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.tv_continue, 6);
    }

    public PrivacyBinding(View root) {
        // Seven slots: the root in slot 0 and six id-tagged views in slots 1 to 6.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 7, sViewsWithIds));
    }
    private PrivacyBinding(View root, Object[] bindings) {
        // By the base constructor's parameter order, titleText receives tv_continue (slot 6),
        // descText receives tv_privacy (slot 4) and buttonText receives tv_privacy_ctxs (slot 3).
        super(root, (android.widget.ImageView) bindings[1],
                 (android.widget.TextView) bindings[6],
                 (android.widget.TextView) bindings[4],
                 (android.widget.TextView) bindings[3]
           );
        // views not kept by the base class are still type-checked
        android.widget.ImageView buttonBackground = (android.widget.ImageView) bindings[5];
        android.widget.ImageView iconView = (android.widget.ImageView) bindings[2];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so it can be looked up from that view.
        root.setTag(com.mitania.soulvpn.R.id.dataBinding, this);
        synchronized(this) {
                // One pending bit replaces the all-ones initializer until the scheduled pass
                // zeroes it.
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
            // Read under the same lock that guards every write to the flag.
            return mDirtyFlags != 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
