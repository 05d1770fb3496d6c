/*
 * Base holder for a history list screen. The constructor registers the root with ViewDataBinding,
 * with no binding component and zero observed fields. It then keeps five views in final fields
 * that are set once.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HistoryListBaseBinding extends ViewDataBinding {

    public final FrameLayout adFrame;

    public final ImageView backIcon;

    public final ConstraintLayout rootLayout;

    public final RecyclerView historyList;

    public final TextView noDataText;

    public HistoryListBaseBinding(View view,
            FrameLayout adFrame, ImageView backIcon,
            ConstraintLayout rootLayout, RecyclerView historyList,
            TextView noDataText) {
        super(null, view, 0);
        this.adFrame = adFrame;
        this.backIcon = backIcon;
        this.rootLayout = rootLayout;
        this.historyList = historyList;
        this.noDataText = noDataText;
    }
}
