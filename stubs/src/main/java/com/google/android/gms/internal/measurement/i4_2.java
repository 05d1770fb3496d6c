// Stand-in for the measurement library's immutable set of strings.
package com.google.android.gms.internal.measurement;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class i4_2 {
    private final Set<String> items;

    public i4_2(String... items) {
        this.items = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(items)));
    }

    public boolean contains(String item) {
        return items.contains(item);
    }
}
