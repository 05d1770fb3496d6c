// Stand-in for Glide's RequestListener: told when a resource is ready.
package com.bumptech.glide.request;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

public interface RequestListener {
    void onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource);
}
