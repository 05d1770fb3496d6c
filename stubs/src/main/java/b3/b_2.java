// Stand-in for androidx's Animatable2Compat.AnimationCallback (obfuscated name): a(drawable) is
// called when the animation ends.
package b3;

import android.graphics.drawable.Drawable;

public abstract class b_2 {
    public abstract void a(Drawable drawable);
}
