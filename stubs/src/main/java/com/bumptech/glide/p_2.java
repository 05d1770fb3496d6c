// Stand-in for Glide's RequestManager (obfuscated name): holds the Glide instance and the context
// its requests load into.
package com.bumptech.glide;

import android.content.Context;

public final class p_2 {
    /** Request options that decode the resource as an animated GIF (asGif()). */
    public static final Object L = "decode_gif";

    public final b_2 A;
    public final Context B;

    public p_2(b_2 glide, Context context) {
        this.A = glide;
        this.B = context;
    }
}
