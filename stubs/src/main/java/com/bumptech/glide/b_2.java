// Stand-in for Glide's Glide entry point (obfuscated name): one instance per process that hands
// out request managers bound to an activity or context.
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    private static b_2 glide;

    /** Returns the one Glide instance (Glide.get / the retriever path). */
    public static synchronized b_2 b(Context context) {
        if (glide == null) {
            glide = new b_2();
        }
        return glide;
    }

    /** Request manager for the given activity or context (RequestManagerRetriever.get). */
    public p_2 c(Context context) {
        return new p_2(this, context);
    }
}
