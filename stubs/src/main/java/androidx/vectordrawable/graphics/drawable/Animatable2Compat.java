// Stand-in for androidx's Animatable2Compat: its AnimationCallback is told when an animation ends.
package androidx.vectordrawable.graphics.drawable;

import android.graphics.drawable.Drawable;

public interface Animatable2Compat {

    abstract class AnimationCallback {
        public abstract void onAnimationEnd(Drawable drawable);
    }
}
