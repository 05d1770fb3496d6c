package ads;

/**
 * Told when a full-screen ad is over (dismissed, failed to show, or there was none to show), so the
 * screen's own action can continue.
 */
public interface AdCloseListener {
    void onAdClosed();
}
