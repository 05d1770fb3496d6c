/*
 * Binds a timer dialog layout that has the timer card's ids plus a close icon. mapBindings gathers
 * the root and five id-mapped views into a six-slot array. The private constructor casts four of
 * them into the base fields, clears the root tag, stores this binding on the root view and
 * requests a rebind. The dirty flag is guarded by this object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mitania.soulvpn.R;

public final class TimerDialogBinding extends TimerDialogBaseBinding {

    // View ids mapped to their index in the bound views array.
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_min, 3);
        sViewsWithIds.put(R.id.tv_btn, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
    }

    /**
     * -1 sets every bit until the constructor replaces it with 1.
     */
    public long mDirtyFlags = -1;

    public TimerDialogBinding(View view) {
        // Six slots: index 0 for the root plus mapped indices 1 to 5.
        this(view, mapBindings(view, 6, sViewsWithIds));
    }

    private TimerDialogBinding(View view, Object[] objArr) {
        // iv_close was mapped last, at 5, yet objArr[5] is passed first because the base
        // constructor takes the close icon before the texts at 2, 3 and 4.
        super(view, (ImageView) objArr[5], (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[4]);
        ImageView imageView = (ImageView) objArr[1];
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Shares the lock with executeBindings and hasPendingBindings so the 64-bit flag is written atomically.
            this.mDirtyFlags = 1;
        }
        // Schedules the pass that ends in executeBindings.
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
