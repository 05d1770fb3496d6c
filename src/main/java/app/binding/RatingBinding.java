/*
 * Binds a rating layout with a rating bar and five star animation views, mapping eight id-tagged
 * views plus the root. The stars go to the base from slots 3 to 7, followed by the rating bar from
 * slot 2. The top image and the rate text are only cast. With no variables, the single scheduled
 * pass only zeroes the dirty flag.
 */
package app.binding;

import android.view.View;

public final class RatingBinding extends RatingBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitania.soulvpn.R.id.tv_rate_ctx, 1);
        // The rating bar is slot 2, and the five stars take slots 3 to 7 in order.
        sViewsWithIds.put(com.mitania.soulvpn.R.id.ratingbar, 2);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.lav_star_1, 3);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.lav_star_2, 4);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.lav_star_3, 5);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.lav_star_4, 6);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.lav_star_5, 7);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.iv_top, 8);
    }

    public RatingBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 9, sViewsWithIds));
    }
    private RatingBinding(View root, Object[] bindings) {
        // starView1 through starView5 receive lav_star_1 through lav_star_5 in that order.
        // Swapping two casts would compile but tie each position to the wrong star animation.
        super(root
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.RatingBar) bindings[2]
            );
        // views not kept by the base class are still type-checked
        android.widget.ImageView topImage = (android.widget.ImageView) bindings[8];
        android.widget.TextView rateText = (android.widget.TextView) bindings[1];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.mitania.soulvpn.R.id.dataBinding, this);
        synchronized(this) {
                // One pending bit, which executeBindings clears when the pass requested next runs.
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
            // Stays true between construction and that first pass.
            return mDirtyFlags != 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
