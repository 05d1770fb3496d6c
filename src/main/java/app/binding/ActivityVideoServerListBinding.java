package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitania.soulvpn.R;

/**
 * Binds the video server list screen: the back icon and the server list.
 * The root is at index 0 and the ids follow at the indices given in sViewsWithIds.
 */
public final class ActivityVideoServerListBinding extends ViewDataBinding {

    // View ids mapped to their index in the bound views array.
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.rv_servers, 2);
    }

    public final ImageView ivBack;
    public final RecyclerView rvServers;

    public long mDirtyFlags = -1;

    public ActivityVideoServerListBinding(View view) {
        // The highest index (2) plus one for the root at 0.
        this(view, mapBindings(view, 3, sViewsWithIds));
    }

    private ActivityVideoServerListBinding(View view, Object[] objArr) {
        super(null, view, 0);
        this.ivBack = (ImageView) objArr[1];
        this.rvServers = (RecyclerView) objArr[2];
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The layout has no binding expressions, so clearing the flag is the whole pass.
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
