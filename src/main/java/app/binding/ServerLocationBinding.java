/*
 * Binds a server location row layout. mapBindings gathers the root and six id-mapped views into a
 * seven-slot array. The private constructor casts four of the slots into the base fields, clears
 * the root tag and stores this binding on the root view. The dirty flag, guarded by this object's
 * lock, stays 1 until executeBindings sets it to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mitania.soulvpn.R;

public final class ServerLocationBinding extends ServerLocationBaseBinding {

    // View ids mapped to their index in the bound views array.
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_point, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_country, 3);
        sViewsWithIds.put(R.id.tv_country_ctx, 4);
        sViewsWithIds.put(R.id.tv_ip, 5);
        sViewsWithIds.put(R.id.tv_ip_ctx, 6);
    }

    /**
     * -1 sets every bit until the constructor replaces it with 1.
     */
    public long mDirtyFlags = -1;

    public ServerLocationBinding(View view) {
        // Seven slots: index 0 for the root plus mapped indices 1 to 6.
        this(view, mapBindings(view, 7, sViewsWithIds));
    }
    private ServerLocationBinding(View view, Object[] objArr) {
        // tv_country_ctx is 4 and tv_ip_ctx is 6, so those slots fill the first two text fields.
        // tv_time at 2 fills the third, and view_point at 1 becomes the point view.
        super(view, (TextView) objArr[4], (TextView) objArr[6], (TextView) objArr[2], (View) objArr[1]);
        TextView textView = (TextView) objArr[3];
        TextView ipText = (TextView) objArr[5];
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Shares the lock with executeBindings and hasPendingBindings so the 64-bit flag is read and written atomically.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules the pass that calls executeBindings and clears the flag.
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
