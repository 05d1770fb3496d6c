package app.click;

import android.view.View;

import p2.d1_2;

/**
 * Row holder for VIP (video) servers; ServerListAdapter casts to it when type is not 0.
 */
public final class VideoServerViewHolder extends d1_2 {
    protected VideoServerViewHolder(final View view) {
        super(view);
    }
}
