// Stand-in for Glide's GifDrawable (obfuscated name): shows the first frame of the resource and
// "plays" for a fixed time per loop; after G loops (G > 0) it runs the end callbacks in K.
package v4;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class c_2 extends DrawableWrapper implements Animatable {
    /** Time one loop of the animation takes, in ms. */
    public static final long LOOP_MS = 3000L;

    /** Loop count; 0 or less plays forever. */
    public int G = -1;
    /** Animation callbacks (b3.b_2) run when the last loop ends. */
    public List K;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            running = false;
            if (K != null) {
                for (Object callback : new ArrayList<>(K)) {
                    ((b3.b_2) callback).a(c_2.this);
                }
            }
        }
    };

    public c_2(Drawable firstFrame) {
        super(firstFrame);
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        if (G > 0) {
            handler.postDelayed(finish, LOOP_MS * G);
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
