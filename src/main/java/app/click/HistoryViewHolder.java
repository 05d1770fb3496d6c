/*
 * Plain RecyclerView holder for a connection history row that HistoryAdapter creates and binds.
 */
package app.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    protected HistoryViewHolder(final View view) {
        super(view);
    }
}
