package app.click;

import android.view.View;

import p2.d1_2;

public final class HistoryViewHolder extends d1_2 {
    protected HistoryViewHolder(final View view) {
        super(view);
    }
}
