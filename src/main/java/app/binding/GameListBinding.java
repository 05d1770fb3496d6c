/*
 * Binds the game list layout. mapBindings collects the root and three id-mapped views into a
 * four-slot array. The private constructor casts them into the base fields, tags the root with
 * this binding and requests a rebind. The flag, read and written under this object's lock, tracks
 * whether that rebind is still pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mitania.soulvpn.R;

public final class GameListBinding extends GameListBaseBinding {

    // View ids mapped to their index in the bound views array.
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.rv_game, 2);
        sViewsWithIds.put(R.id.ad_frame, 3);
    }

    /**
     * -1 sets all 64 bits; the constructor narrows it to 1, and executeBindings then sets it to 0.
     */
    public long mDirtyFlags = -1;

    public GameListBinding(View view) {
        // Four slots: index 0 for the root plus the mapped indices 1 to 3.
        this(view, mapBindings(view, 4, sViewsWithIds));
    }
    private GameListBinding(View view, Object[] objArr) {
        // ad_frame is mapped to 3, so objArr[3] becomes adFrame, and objArr[0] is the root layout.
        super(view, (FrameLayout) objArr[3], (ImageView) objArr[1], (ConstraintLayout) objArr[0], (RecyclerView) objArr[2]);
        this.rootLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Shares the lock with executeBindings and hasPendingBindings so the 64-bit flag is written atomically.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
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
