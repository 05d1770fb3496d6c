// Stand-in for Glide's Target: the ImageView a request loads into.
package com.bumptech.glide.request.target;

import android.widget.ImageView;

public final class Target {

    public final ImageView view;

    public Target(ImageView view) {
        this.view = view;
    }
}
