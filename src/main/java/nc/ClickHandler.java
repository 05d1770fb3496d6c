package nc;

import android.view.View;

/**
 * Receiver of the click listeners a binding creates for its views: each listener passes the
 * source id of its view, so one method serves all of them.
 */
public interface ClickHandler {
    void _internalCallbackOnClick(int sourceId, View view);
}
