package app.click;

/**
 * Adds nothing; it passes null to the RecyclerView.ViewHolder constructor.
 */
public final class EmptyBase extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    protected EmptyBase() {
        super(null);
    }
}
