package com.mitania.soulvpn.generated.callback;

import android.view.View;

/**
 * The data binding click listener of one view: hands each click to the binding's handler together with
 * the source id of the view.
 */
public final class OnClickListener implements View.OnClickListener {

    /**
     * Receiver of the click listeners a binding creates for its views: each listener passes the
     * source id of its view, so one method serves all of them.
     */
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }

    public final Listener listener;
    public final int sourceId;

    public OnClickListener(Listener listener, int sourceId, int kind) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId, view);
    }
}
