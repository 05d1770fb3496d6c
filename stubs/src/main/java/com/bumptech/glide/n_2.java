// Stand-in for Glide's RequestBuilder (obfuscated name): loads a drawable resource into an
// ImageView. A GIF request yields a v4.c_2 that plays once for a fixed time; the request listener
// hears of the ready resource before it is shown.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class n_2 {
    public final Class resourceClass;
    public final Context context;
    public Integer model;
    public y4.e_2 listener;

    public n_2(b_2 glide, p_2 requestManager, Class resourceClass, Context context) {
        this.resourceClass = resourceClass;
        this.context = context;
    }

    /** apply(options) */
    public n_2 u(Object options) {
        return this;
    }

    /** load(resource id) */
    public n_2 A(Integer resId) {
        this.model = resId;
        return this;
    }

    /** addListener(listener) */
    public n_2 z(y4.e_2 listener) {
        this.listener = listener;
        return this;
    }

    /** into(view): decodes the resource, tells the listener, shows it and starts a GIF. */
    public void x(ImageView view) {
        if (model == null) {
            view.setImageDrawable(null);
            return;
        }
        Drawable drawable = context.getDrawable(model);
        Object resource = resourceClass == v4.c_2.class ? new v4.c_2(drawable) : drawable;
        z4.e_2 target = new z4.e_2(view);
        if (listener != null) {
            listener.a(resource, model, target, k4.a_2.LOCAL, true);
        }
        target.view.setImageDrawable((Drawable) resource);
        if (resource instanceof v4.c_2) {
            ((v4.c_2) resource).start();
        }
    }
}
