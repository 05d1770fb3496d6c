// Stand-in for Glide's Glide entry point: one instance per process that hands out request managers
// bound to an activity or context.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {

    private static Glide glide;

    /** Returns the one Glide instance. */
    public static synchronized Glide get(Context context) {
        if (glide == null) {
            glide = new Glide();
        }
        return glide;
    }

    /** Request manager for the given activity or context (RequestManagerRetriever.get). */
    public RequestManager getRequestManager(Context context) {
        return new RequestManager(this, context);
    }
}
