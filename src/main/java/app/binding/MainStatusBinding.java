/*
 * Binds the main status screen layout. The public constructor has mapBindings gather the root and
 * 47 id-mapped views into a 48-slot array. The private constructor casts each slot, passes 27 of
 * the views to the superclass, clears the root tag and stores this binding on the root view. It
 * then moves the dirty flag from -1 to 1 under the lock and requests a rebind. executeBindings
 * only resets the flag to 0, which is what hasPendingBindings tests.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.mitania.soulvpn.R;

public final class MainStatusBinding extends MainStatusBaseBinding {

    // View ids mapped to their index in the bound views array.
    public static final SparseIntArray sViewsWithIds;
    /**
     * Has no initializer, unlike the sibling bindings, so it holds 0 until the constructor sets it
     * to -1 and then 1.
     */
    public long mDirtyFlags;
    static {
        // Filled in a local map and assigned to the final field once all entries are in.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.iv_back, 1);
        sparseIntArray.put(R.id.iv_icon, 2);
        sparseIntArray.put(R.id.tv_desc, 3);
        sparseIntArray.put(R.id.cl_download_total, 4);
        sparseIntArray.put(R.id.iv_speed_icon, 5);
        sparseIntArray.put(R.id.tv_upload, 6);
        sparseIntArray.put(R.id.tv_down_bytes, 7);
        sparseIntArray.put(R.id.cl_upload_total, 8);
        sparseIntArray.put(R.id.iv_upload_icon, 9);
        sparseIntArray.put(R.id.tv_u_n, 10);
        sparseIntArray.put(R.id.tv_upload_bytes, 11);
        sparseIntArray.put(R.id.cl_server_info, 12);
        sparseIntArray.put(R.id.iv_add_icon, 13);
        sparseIntArray.put(R.id.tv_c_n, 14);
        sparseIntArray.put(R.id.tv_server_country, 15);
        sparseIntArray.put(R.id.cl_server_city, 16);
        sparseIntArray.put(R.id.iv_city_icon, 17);
        sparseIntArray.put(R.id.tv_city_n, 18);
        sparseIntArray.put(R.id.tv_city_name, 19);
        sparseIntArray.put(R.id.cl_data, 20);
        sparseIntArray.put(R.id.tv_data_name, 21);
        sparseIntArray.put(R.id.tv_analysis, 22);
        sparseIntArray.put(R.id.lav_disconnect_tip, 23);
        sparseIntArray.put(R.id.iv_data_icon, 24);
        sparseIntArray.put(R.id.tv_more_server, 25);
        sparseIntArray.put(R.id.cl_server_1, 26);
        sparseIntArray.put(R.id.iv_server_icon_1, 27);
        sparseIntArray.put(R.id.iv_server_sign_1, 28);
        sparseIntArray.put(R.id.tv_server_1, 29);
        sparseIntArray.put(R.id.cl_server_2, 30);
        sparseIntArray.put(R.id.iv_server_icon_2, 31);
        sparseIntArray.put(R.id.iv_server_sign_2, 32);
        sparseIntArray.put(R.id.tv_server_2, 33);
        sparseIntArray.put(R.id.cl_server_3, 34);
        sparseIntArray.put(R.id.iv_server_icon_3, 35);
        sparseIntArray.put(R.id.iv_server_sign_3, 36);
        sparseIntArray.put(R.id.tv_server_3, 37);
        sparseIntArray.put(R.id.cl_connect_rate, 38);
        sparseIntArray.put(R.id.iv_rate_icon, 39);
        sparseIntArray.put(R.id.tv_rate_desc, 40);
        sparseIntArray.put(R.id.ratingbar, 41);
        sparseIntArray.put(R.id.lav_star_1, 42);
        sparseIntArray.put(R.id.lav_star_2, 43);
        sparseIntArray.put(R.id.lav_star_3, 44);
        sparseIntArray.put(R.id.lav_star_4, 45);
        sparseIntArray.put(R.id.lav_star_5, 46);
        sparseIntArray.put(R.id.ad_frame, 47);
        sViewsWithIds = sparseIntArray;
    }

    public MainStatusBinding(View view) {
        // 48 is the highest mapped index, 47, plus slot 0 for the root.
        this(view, mapBindings(view, 48, sViewsWithIds));
    }

    private MainStatusBinding(View view, Object[] objArr) {
        // Casts follow the index map: ad_frame is 47, so objArr[47] is the FrameLayout passed
        // first. The three server rows pass their layouts 26, 30 and 34, then their icons 27, 31
        // and 35, then their signs 28, 32 and 36.
        super(view, (FrameLayout) objArr[47], (ConstraintLayout) objArr[26], (ConstraintLayout) objArr[30], (ConstraintLayout) objArr[34], (ImageView) objArr[1], (ImageView) objArr[27], (ImageView) objArr[31], (ImageView) objArr[35], (ImageView) objArr[28], (ImageView) objArr[32], (ImageView) objArr[36], (LottieAnimationView) objArr[23], (LottieAnimationView) objArr[42], (LottieAnimationView) objArr[43], (LottieAnimationView) objArr[44], (LottieAnimationView) objArr[45], (LottieAnimationView) objArr[46], (ConstraintLayout) objArr[0], (RatingBar) objArr[41], (TextView) objArr[22], (TextView) objArr[19], (TextView) objArr[7], (TextView) objArr[29], (TextView) objArr[33], (TextView) objArr[37], (TextView) objArr[15], (TextView) objArr[11]);
        // All 64 bits set, the same start the sibling bindings get from a field initializer; the
        // locked block below narrows it to 1.
        this.mDirtyFlags = -1;
        ConstraintLayout connectRateLayout = (ConstraintLayout) objArr[38];
        ConstraintLayout dataLayout = (ConstraintLayout) objArr[20];
        ConstraintLayout downloadTotalLayout = (ConstraintLayout) objArr[4];
        ConstraintLayout serverCityLayout = (ConstraintLayout) objArr[16];
        ConstraintLayout serverInfoLayout = (ConstraintLayout) objArr[12];
        ConstraintLayout uploadTotalLayout = (ConstraintLayout) objArr[8];
        ImageView addIcon = (ImageView) objArr[13];
        ImageView cityIcon = (ImageView) objArr[17];
        ImageView dataIcon = (ImageView) objArr[24];
        ImageView iconView = (ImageView) objArr[2];
        ImageView rateIcon = (ImageView) objArr[39];
        ImageView speedIcon = (ImageView) objArr[5];
        ImageView uploadIcon = (ImageView) objArr[9];
        TextView countryLabelText = (TextView) objArr[14];
        TextView cityLabelText = (TextView) objArr[18];
        TextView dataNameText = (TextView) objArr[21];
        TextView descText = (TextView) objArr[3];
        TextView moreServerText = (TextView) objArr[25];
        TextView rateDescText = (TextView) objArr[40];
        TextView uploadLabelText = (TextView) objArr[10];
        TextView uploadText = (TextView) objArr[6];
        // Clears the root's tag once mapBindings has finished reading the tree.
        this.rootLayout.setTag((Object) null);
        // Lets the data binding library find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        // Same lock as executeBindings and hasPendingBindings, so the 64-bit flag is never torn between threads.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules the pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Clears every flag. After this, hasPendingBindings returns false until a bit is set again.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the lock so a clear done by executeBindings on another thread is seen.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
