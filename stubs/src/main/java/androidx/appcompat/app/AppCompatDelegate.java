// Stand-in for appcompat's AppCompatDelegate: the app only reads its static default night mode, as the
// class-init residue R8 left in MainActivityRunnable.
package androidx.appcompat.app;

public final class AppCompatDelegate {

    /** Default night mode of the app's activities: not set (MODE_NIGHT_UNSPECIFIED). */
    private static int defaultNightMode = -100;

    public static int getDefaultNightMode() {
        return defaultNightMode;
    }
}
