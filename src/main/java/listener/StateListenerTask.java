package listener;

/**
 * Delivers one state change to its listener (kind 0) when run on the listener's handler.
 */
public final class StateListenerTask implements Runnable {
    public final HandlerStateListener listener;

    public StateListenerTask(HandlerStateListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onStateChanged();
    }
}
