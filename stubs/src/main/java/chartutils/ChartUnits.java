// Stand-in for MPAndroidChart's Utils (invented name): unit conversion.
package chartutils;

import android.content.res.Resources;

public final class ChartUnits {
    /** dp to pixels for the device's display density. */
    public static float toPixels(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
