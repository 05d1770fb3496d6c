// Stand-in for Glide's RequestBuilder: loads a drawable resource into an
// ImageView. A GIF request yields a GifDrawable that plays once for a fixed time; the request listener
// hears of the ready resource before it is shown.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class RequestBuilder {
    public final Class resourceClass;
    public final Context context;
    public Integer model;
    public RequestListener listener;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class resourceClass, Context context) {
        this.resourceClass = resourceClass;
        this.context = context;
    }

    public RequestBuilder apply(Object options) {
        return this;
    }

    public RequestBuilder load(Integer resId) {
        this.model = resId;
        return this;
    }

    public RequestBuilder addListener(RequestListener listener) {
        this.listener = listener;
        return this;
    }

    /** decodes the resource, tells the listener, shows it and starts a GIF. */
    public void into(ImageView view) {
        if (model == null) {
            view.setImageDrawable(null);
            return;
        }
        Drawable drawable = context.getDrawable(model);
        Object resource = resourceClass == GifDrawable.class ? new GifDrawable(drawable) : drawable;
        Target target = new Target(view);
        if (listener != null) {
            listener.onResourceReady(resource, model, target, DataSource.LOCAL, true);
        }
        target.view.setImageDrawable((Drawable) resource);
        if (resource instanceof GifDrawable) {
            ((GifDrawable) resource).start();
        }
    }
}
