package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mitania.soulvpn.R;

/**
 * Binds a game server row: the row layout, the country flag, the country name and the signal.
 * The root is at index 0 and the ids follow at the indices given in sViewsWithIds.
 */
public final class GameServerItemBinding extends ViewDataBinding {

    // View ids mapped to their index in the bound views array.
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_item, 1);
        sViewsWithIds.put(R.id.iv_game_country_icon, 2);
        sViewsWithIds.put(R.id.tv_country_name, 3);
        sViewsWithIds.put(R.id.iv_signal, 4);
    }

    public final ConstraintLayout layoutItem;
    public final ImageView ivGameCountryIcon;
    public final TextView tvCountryName;
    public final ImageView ivSignal;

    public long mDirtyFlags = -1;

    public GameServerItemBinding(View view) {
        // The highest index (4) plus one for the root at 0.
        this(view, mapBindings(view, 5, sViewsWithIds));
    }

    private GameServerItemBinding(View view, Object[] objArr) {
        super(null, view, 0);
        this.layoutItem = (ConstraintLayout) objArr[1];
        this.ivGameCountryIcon = (ImageView) objArr[2];
        this.tvCountryName = (TextView) objArr[3];
        this.ivSignal = (ImageView) objArr[4];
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
