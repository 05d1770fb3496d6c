/*
 * Binds a timer card layout. mapBindings gathers the root and four id-mapped views into a
 * five-slot array. The private constructor casts the three text views into the base fields, clears
 * the root tag, stores this binding on the root view and requests a rebind. The dirty flag,
 * guarded by this object's lock, is 1 until executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mitania.soulvpn.R;

public final class TimerCardBinding extends TimerCardBaseBinding {

    // View ids mapped to their index in the bound views array.
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_min, 3);
        sViewsWithIds.put(R.id.tv_btn, 4);
    }

    /**
     * All bits set at first; the constructor narrows this to 1.
     */
    public long mDirtyFlags = -1;

    public TimerCardBinding(View view) {
        // Five slots: index 0 for the root plus mapped indices 1 to 4.
        this(view, mapBindings(view, 5, sViewsWithIds));
    }
    private TimerCardBinding(View view, Object[] objArr) {
        // tv_time, tv_min and tv_btn are mapped to 2, 3 and 4, which is the order the base
        // constructor takes them.
        super(view, (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[4]);
        ImageView imageView = (ImageView) objArr[1];
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Shares the lock with executeBindings and hasPendingBindings so the 64-bit flag is written atomically.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules the pass that calls executeBindings.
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
