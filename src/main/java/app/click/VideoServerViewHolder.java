package app.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for VIP (video) servers; ServerListAdapter casts to it when type is not 0.
 */
public final class VideoServerViewHolder extends RecyclerView.ViewHolder {
    protected VideoServerViewHolder(final View view) {
        super(view);
    }
}
