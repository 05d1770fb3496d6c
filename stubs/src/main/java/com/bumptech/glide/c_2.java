// Stand-in for the measurement library's event-name mapper (R8 moved it into this package): V looks a name
// up in one table and returns the entry at the same place in the other, or null when the name is absent.
package com.bumptech.glide;

public final class c_2 {
    public static String V(String name, String[] from, String[] to) {
        int count = Math.min(from.length, to.length);
        for (int index = 0; index < count; index++) {
            if (from[index].equals(name)) {
                return to[index];
            }
        }
        return null;
    }
}
