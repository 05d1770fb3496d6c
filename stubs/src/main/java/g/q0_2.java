// Stand-in for appcompat's WindowDecorActionBar (obfuscated name): h is its container view.
package g;

import android.view.View;

public class q0_2 {
    public View h;
}
