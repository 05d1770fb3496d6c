/*
 * Binds a connection-result screen layout. The public constructor has mapBindings walk the
 * inflated tree once and collect 33 views into an array. The private constructor casts each slot,
 * hands the views to the superclass, stamps this binding onto the root and schedules a rebind.
 * sViewsWithIds decides which slot each view id lands in, so the map, the array size and the casts
 * must agree. mDirtyFlags is guarded by this object's lock: it is 1 after construction and 0 after
 * executeBindings, and hasPendingBindings reports that state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mitania.soulvpn.R;

public final class ConnectedStatusBinding extends ConnectSuccessBinding {
    // View ids mapped to their index in the bound views array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor replaces this with 1 under the lock, so hasPendingBindings reports
     * true until executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        // Indices start at 1 because mapBindings keeps slot 0 for the root view, and each index is
        // the slot the private constructor reads back.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.ll_time, 3);
        sViewsWithIds.put(R.id.tv_btn_t, 4);
        sViewsWithIds.put(R.id.tv_btn_f, 5);
        sViewsWithIds.put(R.id.cl_connect_server, 6);
        sViewsWithIds.put(R.id.tv_server_title, 7);
        sViewsWithIds.put(R.id.tv_server_ctx, 8);
        sViewsWithIds.put(R.id.tv_city_title, 9);
        sViewsWithIds.put(R.id.tv_city_ctx, 10);
        sViewsWithIds.put(R.id.tv_share_title, 11);
        sViewsWithIds.put(R.id.tv_share, 12);
        sViewsWithIds.put(R.id.iv_left_bg, 13);
        sViewsWithIds.put(R.id.iv_vs_icon, 14);
        sViewsWithIds.put(R.id.tv_upload_bytes, 15);
        sViewsWithIds.put(R.id.tv_download_bytes, 16);
        sViewsWithIds.put(R.id.lav_connected_tip, 17);
        sViewsWithIds.put(R.id.iv_right_bg, 18);
        sViewsWithIds.put(R.id.iv_ip_icon, 19);
        sViewsWithIds.put(R.id.tv_country_name, 20);
        sViewsWithIds.put(R.id.tv_ip, 21);
        sViewsWithIds.put(R.id.cl_connect_rate, 22);
        sViewsWithIds.put(R.id.iv_rate_icon, 23);
        sViewsWithIds.put(R.id.tv_rate_desc, 24);
        sViewsWithIds.put(R.id.ratingbar, 25);
        sViewsWithIds.put(R.id.lav_star_1, 26);
        sViewsWithIds.put(R.id.lav_star_2, 27);
        sViewsWithIds.put(R.id.lav_star_3, 28);
        sViewsWithIds.put(R.id.lav_star_4, 29);
        sViewsWithIds.put(R.id.lav_star_5, 30);
        sViewsWithIds.put(R.id.iv_back, 31);
        sViewsWithIds.put(R.id.ad_frame, 32);
    }

    public ConnectedStatusBinding(View view) {
        // The size 33 is the highest mapped index, 32, plus one for slot 0; a smaller size would
        // leave ad_frame outside the array.
        this(view, ViewDataBinding.mapBindings(view, 33, sViewsWithIds));
    }

    private ConnectedStatusBinding(View view, Object[] objArr) {
        // Casts follow the index map, not the argument order: ad_frame was put at 32, so
        // objArr[32] is the FrameLayout passed first. Slot 0 is the root ConstraintLayout, and a
        // view of the wrong type fails here with ClassCastException.
        super(view, (FrameLayout) objArr[32], (ImageView) objArr[31], (ImageView) objArr[19], (ImageView) objArr[13], (ImageView) objArr[18], (ImageView) objArr[14], (LottieAnimationView) objArr[17], (LottieAnimationView) objArr[26], (LottieAnimationView) objArr[27], (LottieAnimationView) objArr[28], (LottieAnimationView) objArr[29], (LottieAnimationView) objArr[30], (ConstraintLayout) objArr[0], (RatingBar) objArr[25], (TextView) objArr[5], (TextView) objArr[4], (TextView) objArr[10], (TextView) objArr[20], (TextView) objArr[2], (TextView) objArr[16], (TextView) objArr[21], (TextView) objArr[8], (TextView) objArr[12], (TextView) objArr[15]);
        ConstraintLayout connectRateLayout = (ConstraintLayout) objArr[22];
        ConstraintLayout connectServerLayout = (ConstraintLayout) objArr[6];
        ImageView iconView = (ImageView) objArr[1];
        ImageView rateIconView = (ImageView) objArr[23];
        LinearLayout timeLayout = (LinearLayout) objArr[3];
        TextView cityTitleText = (TextView) objArr[9];
        TextView rateDescText = (TextView) objArr[24];
        TextView serverTitleText = (TextView) objArr[7];
        TextView shareTitleText = (TextView) objArr[11];
        // Clears the tag on the superclass's contentView, after mapBindings has already read the
        // tree.
        this.contentView.setTag((Object) null);
        // Stores this binding under R.id.dataBinding on the root so the data binding library can
        // find the binding from the view.
        view.setTag(R.id.dataBinding, this);
        // Uses the same lock as executeBindings and hasPendingBindings. Without it, a 64-bit long write is not guaranteed to be
        // atomic or visible across threads.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules a binding pass that ends in executeBindings, which drops mDirtyFlags back to
        // 0.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
