/*
 * Binds the history list layout. mapBindings collects the root and five id-mapped views into a
 * six-slot array, and the private constructor casts the slots into the base fields. It then tags
 * the root with this binding and requests a rebind. The dirty flag, read and written under this
 * object's lock, is 1 until executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mitania.soulvpn.R;

public final class HistoryListBinding extends HistoryListBaseBinding {

    // View ids mapped to their index in the bound views array.
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_del, 2);
        sViewsWithIds.put(R.id.rl_his, 3);
        sViewsWithIds.put(R.id.tv_no_data, 4);
        sViewsWithIds.put(R.id.ad_frame, 5);
    }

    /**
     * Starts with all 64 bits set; the constructor replaces it with 1.
     */
    public long mDirtyFlags = -1;

    public HistoryListBinding(View view) {
        // Six slots: index 0 for the root plus the mapped indices 1 to 5.
        this(view, mapBindings(view, 6, sViewsWithIds));
    }
    private HistoryListBinding(View view, Object[] objArr) {
        // Slots follow the map, not the argument order: ad_frame is 5, so objArr[5] comes first,
        // and rl_his at 3 becomes historyList.
        super(view, (FrameLayout) objArr[5], (ImageView) objArr[1], (ConstraintLayout) objArr[0], (RecyclerView) objArr[3], (TextView) objArr[4]);
        ImageView imageView = (ImageView) objArr[2];
        this.rootLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Shares the lock with executeBindings and hasPendingBindings so the 64-bit flag is written atomically.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Queues the pass that calls executeBindings and clears the flag.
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
