package app.click;

/**
 * Adds nothing; it passes null to the p2.d1_2 constructor.
 */
public final class EmptyBase extends p2.d1_2 {
    protected EmptyBase() {
        super(null);
    }
}
