package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.mitania.soulvpn.R;

/**
 * Binds the statistics screen: the connection state, today's time, the week's bars and the chart.
 * The root is at index 0 and the ids follow at the indices given in sViewsWithIds.
 */
public final class ActivityStatisticBinding extends ViewDataBinding {

    // View ids mapped to their index in the bound views array.
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_status, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.tv_ip, 4);
        sViewsWithIds.put(R.id.tv_connect_time, 5);
        sViewsWithIds.put(R.id.tv_total_time, 6);
        sViewsWithIds.put(R.id.sb_monday, 7);
        sViewsWithIds.put(R.id.sb_tuesday, 8);
        sViewsWithIds.put(R.id.sb_wednesday, 9);
        sViewsWithIds.put(R.id.sb_thursday, 10);
        sViewsWithIds.put(R.id.sb_friday, 11);
        sViewsWithIds.put(R.id.sb_saturday, 12);
        sViewsWithIds.put(R.id.sb_sunday, 13);
        sViewsWithIds.put(R.id.chart, 14);
    }

    public final ImageView ivBack;
    public final ImageView ivStatus;
    public final TextView tvStatus;
    public final TextView tvIp;
    public final TextView tvConnectTime;
    public final TextView tvTotalTime;
    public final SeekBar sbMonday;
    public final SeekBar sbTuesday;
    public final SeekBar sbWednesday;
    public final SeekBar sbThursday;
    public final SeekBar sbFriday;
    public final SeekBar sbSaturday;
    public final SeekBar sbSunday;
    public final LineChart chart;

    public long mDirtyFlags = -1;

    public ActivityStatisticBinding(View view) {
        // The highest index (14) plus one for the root at 0.
        this(view, mapBindings(view, 15, sViewsWithIds));
    }

    private ActivityStatisticBinding(View view, Object[] objArr) {
        super(null, view, 0);
        this.ivBack = (ImageView) objArr[1];
        this.ivStatus = (ImageView) objArr[2];
        this.tvStatus = (TextView) objArr[3];
        this.tvIp = (TextView) objArr[4];
        this.tvConnectTime = (TextView) objArr[5];
        this.tvTotalTime = (TextView) objArr[6];
        this.sbMonday = (SeekBar) objArr[7];
        this.sbTuesday = (SeekBar) objArr[8];
        this.sbWednesday = (SeekBar) objArr[9];
        this.sbThursday = (SeekBar) objArr[10];
        this.sbFriday = (SeekBar) objArr[11];
        this.sbSaturday = (SeekBar) objArr[12];
        this.sbSunday = (SeekBar) objArr[13];
        this.chart = (LineChart) objArr[14];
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
