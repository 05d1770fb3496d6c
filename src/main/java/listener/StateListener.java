package listener;

/**
 * Told when a watched state changes.
 */
public interface StateListener {
    void onStateChanged();
}
