// Stand-in for the measurement library's event-name tables (public names and their short forms) and the
// mapping between them. The stand-in measurement keeps no renamed events, so both tables are empty and every
// name maps to itself.
package com.google.android.gms.measurement.internal;

public final class EventNames {
    public static final String[] PUBLIC_NAMES = new String[0];
    public static final String[] SHORT_NAMES = new String[0];

    /** Looks name up in one table and returns the entry at the same place in the other; null when absent. */
    public static String map(String name, String[] from, String[] to) {
        int count = Math.min(from.length, to.length);
        for (int index = 0; index < count; index++) {
            if (from[index].equals(name)) {
                return to[index];
            }
        }
        return null;
    }
}
