// Stand-in for Glide's Target (obfuscated name): the ImageView a request loads into.
package z4;

import android.widget.ImageView;

public final class e_2 {
    public final ImageView view;

    public e_2(ImageView view) {
        this.view = view;
    }
}
