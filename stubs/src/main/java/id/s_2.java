// Stand-in for the measurement library's event-name tables (g = public names, e = their short forms). The
// stand-in measurement keeps no renamed events, so both tables are empty and every name maps to itself.
package id;

public final class s_2 {
    public static final String[] g = new String[0];
    public static final String[] e = new String[0];
}
