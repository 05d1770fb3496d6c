package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mitania.soulvpn.R;

/**
 * Binds the connect failure screen: back, the reconnect button with its pulsing icon and the
 * server list link.
 * The root is at index 0 and the ids follow at the indices given in sViewsWithIds.
 */
public final class ConnectFailureBinding extends ViewDataBinding {

    // View ids mapped to their index in the bound views array.
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.reconnect_layout, 2);
        sViewsWithIds.put(R.id.iv_go, 3);
        sViewsWithIds.put(R.id.view_list, 4);
    }

    public final ImageView backIcon;
    public final LinearLayout reconnectLayout;
    public final ImageView goIcon;
    public final TextView viewList;

    public long mDirtyFlags = -1;

    public ConnectFailureBinding(View view) {
        // The highest index (4) plus one for the root at 0.
        this(view, mapBindings(view, 5, sViewsWithIds));
    }

    private ConnectFailureBinding(View view, Object[] objArr) {
        super(null, view, 0);
        this.backIcon = (ImageView) objArr[1];
        this.reconnectLayout = (LinearLayout) objArr[2];
        this.goIcon = (ImageView) objArr[3];
        this.viewList = (TextView) objArr[4];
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
