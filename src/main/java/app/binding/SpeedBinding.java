/*
 * Binds the speed layout. mapBindings collects seven id-tagged views and the root. The base
 * receives the ad frame, back button, tip animation, root and three texts, while the top picture
 * is only cast. The constructor clears the root's tag, registers itself on the root view, and
 * schedules one pass that only resets the dirty flag.
 */
package app.binding;

import android.view.View;

public final class SpeedBinding extends SpeedBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitania.soulvpn.R.id.iv_back, 1);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.iv_top_pic, 2);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.tv_speed_status, 3);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.tv_speed_value, 4);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.tv_statistics, 5);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.lav_speed_tip, 6);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.ad_frame, 7);
    }

    public SpeedBinding(View root) {
        // Eight slots: the root plus the seven ids listed above.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 8, sViewsWithIds));
    }
    private SpeedBinding(View root, Object[] bindings) {
        // Arguments follow the base parameter order: ad_frame from slot 7 comes first, the root
        // from slot 0 fourth, and the three texts come from slots 3, 4 and 5.
        super(root, (android.widget.FrameLayout) bindings[7],
                 (android.widget.ImageView) bindings[1],
                 (com.airbnb.lottie.LottieAnimationView) bindings[6],
                 (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                 (android.widget.TextView) bindings[3],
                 (android.widget.TextView) bindings[4],
                 (android.widget.TextView) bindings[5]
           );
        // views not kept by the base class are still type-checked
        android.widget.ImageView topPicture = (android.widget.ImageView) bindings[2];
        // rootLayout is slot 0; its layout tag is cleared now that mapping has used it.
        this.rootLayout.setTag(null);
        root.setTag(com.mitania.soulvpn.R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the all-ones start value with one pending bit for the scheduled pass to
                // clear.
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
            // True only until that pass runs, because nothing else sets the flag.
            return mDirtyFlags != 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
