package listener;

/**
 * Delivers one state change to its listener (kind 0) when run on the listener's handler.
 */
public final class StateListenerTask implements Runnable {
    public final HandlerStateListener listener;
    public final int kind;

    public StateListenerTask(HandlerStateListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onStateChanged();
    }
}
