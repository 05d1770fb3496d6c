// Stand-in for Glide's GifDrawable shows the first frame of the resource and
// "plays" for a fixed time per loop; after maxLoopCount loops (if above 0) it runs
// the end callbacks in animationCallbacks.
package com.bumptech.glide.load.resource.gif;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.os.Handler;
import android.os.Looper;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import java.util.ArrayList;
import java.util.List;

public final class GifDrawable extends DrawableWrapper implements Animatable {
    /** Time one loop of the animation takes, in ms. */
    public static final long LOOP_MS = 3000L;

    /** Loop count; 0 or less plays forever. */
    public int maxLoopCount = -1;
    /** Animation callbacks (Animatable2Compat.AnimationCallback) run when the last loop ends. */
    public List animationCallbacks;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            running = false;
            if (animationCallbacks != null) {
                for (Object callback : new ArrayList<>(animationCallbacks)) {
                    ((Animatable2Compat.AnimationCallback) callback).onAnimationEnd(GifDrawable.this);
                }
            }
        }
    };

    public GifDrawable(Drawable firstFrame) {
        super(firstFrame);
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        if (maxLoopCount > 0) {
            handler.postDelayed(finish, LOOP_MS * maxLoopCount);
        }
    }

    @Override
    public void stop() {
        running = false;
        handler.removeCallbacks(finish);
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
