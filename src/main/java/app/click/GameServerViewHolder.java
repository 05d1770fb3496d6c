package app.click;

import android.view.View;

import p2.d1_2;

/**
 * Row holder for game servers; ServerListAdapter casts to it when type is 0.
 */
public final class GameServerViewHolder extends d1_2 {
    protected GameServerViewHolder(final View view) {
        super(view);
    }
}
