// Stand-in for the Play services Preconditions.checkMainThread: throws when called off the main thread.
package f5;

import android.os.Looper;

public final class h_2 {
    public static void d(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
