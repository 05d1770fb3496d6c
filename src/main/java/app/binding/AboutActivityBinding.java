package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mitania.soulvpn.R;

/**
 * Binds the about screen: the back icon and the version text.
 * The root is at index 0 and the ids follow at the indices given in sViewsWithIds.
 */
public final class AboutActivityBinding extends ViewDataBinding {

    // View ids mapped to their index in the bound views array.
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_version, 2);
    }

    public final ImageView backIcon;
    public final TextView versionText;

    public long mDirtyFlags = -1;

    public AboutActivityBinding(View view) {
        // The highest index (2) plus one for the root at 0.
        this(view, mapBindings(view, 3, sViewsWithIds));
    }

    private AboutActivityBinding(View view, Object[] objArr) {
        super(null, view, 0);
        this.backIcon = (ImageView) objArr[1];
        this.versionText = (TextView) objArr[2];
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
