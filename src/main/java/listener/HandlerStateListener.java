package listener;

import android.os.Handler;

/**
 * A StateListener whose calls are delivered on the thread of its handler (ActionRunnable posts a
 * StateListenerTask to it).
 */
public abstract class HandlerStateListener implements StateListener {
    public Handler handler;
}
