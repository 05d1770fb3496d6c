/*
 * Plain RecyclerView holder for a game server row; ServerListAdapter binds its itemView through
 * data binding.
 */
package app.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GameServerViewHolder extends RecyclerView.ViewHolder {
    protected GameServerViewHolder(final View view) {
        super(view);
    }
}
