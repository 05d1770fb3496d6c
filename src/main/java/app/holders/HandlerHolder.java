package app.holders;

import android.os.Handler;

/**
 * Carries the handler that a background task posts its results to.
 */
public final class HandlerHolder {
    public Handler handler;
}
