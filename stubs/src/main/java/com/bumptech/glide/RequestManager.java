// Stand-in for Glide's RequestManager: holds the Glide instance and the context its requests load
// into.
package com.bumptech.glide;

import android.content.Context;

public final class RequestManager {

    /** Request options that decode the resource as an animated GIF (asGif()). */
    public static final Object DECODE_TYPE_GIF = "decode_gif";

    public final Glide glide;

    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }
}
