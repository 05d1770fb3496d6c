// Stand-in for androidx RecyclerView: a plain linear list that creates and binds one row view per
// adapter item when the adapter is set (no recycling, no scrolling of its own).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import p2.d1_2;
import p2.f0_2;

public class RecyclerView extends LinearLayout {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Rows are laid out in the manager's orientation. */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    /** Replaces the rows: one holder is created by the adapter for each item, bound and added. */
    public void setAdapter(f0_2 adapter) {
        removeAllViews();
        int count = adapter.a();
        for (int position = 0; position < count; position++) {
            d1_2 holder = adapter.d(this);
            adapter.c(holder, position);
            addView(holder.a);
        }
    }
}
