// Stand-in for AdMob's internal logger: d = debug line, i = error line with its cause.
package p7;

import android.util.Log;

public final class h0_2 {
    public static void d(String message) {
        Log.d("Ads", message);
    }

    public static void i(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
