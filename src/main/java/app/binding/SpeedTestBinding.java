package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.views.SpeedGaugeView;

import com.mitania.soulvpn.R;

/**
 * Binds the speed test screen: the gauge, the current and best speeds, the delay texts and the
 * back and stop buttons.
 * The root is at index 0 and the ids follow at the indices given in sViewsWithIds.
 */
public final class SpeedTestBinding extends ViewDataBinding {

    // View ids mapped to their index in the bound views array.
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.speed_progress, 2);
        sViewsWithIds.put(R.id.tv_current_speed, 3);
        sViewsWithIds.put(R.id.tv_max_download, 4);
        sViewsWithIds.put(R.id.tv_max_upload, 5);
        sViewsWithIds.put(R.id.tv_delay, 6);
        sViewsWithIds.put(R.id.tv_latency, 7);
        sViewsWithIds.put(R.id.tv_stop, 8);
    }

    public final ImageView ivBack;
    public final SpeedGaugeView speedProgress;
    public final TextView tvCurrentSpeed;
    public final TextView tvMaxDownload;
    public final TextView tvMaxUpload;
    public final TextView delayText;
    public final TextView latencyText;
    public final TextView tvStop;

    public long mDirtyFlags = -1;

    public SpeedTestBinding(View view) {
        // The highest index (8) plus one for the root at 0.
        this(view, mapBindings(view, 9, sViewsWithIds));
    }

    private SpeedTestBinding(View view, Object[] objArr) {
        super(null, view, 0);
        this.ivBack = (ImageView) objArr[1];
        this.speedProgress = (SpeedGaugeView) objArr[2];
        this.tvCurrentSpeed = (TextView) objArr[3];
        this.tvMaxDownload = (TextView) objArr[4];
        this.tvMaxUpload = (TextView) objArr[5];
        this.delayText = (TextView) objArr[6];
        this.latencyText = (TextView) objArr[7];
        this.tvStop = (TextView) objArr[8];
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
