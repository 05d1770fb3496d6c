// Stand-in for appcompat's AppCompatDelegate under its R8 name: the app only reads its static
// default night mode (c), as the class-init residue R8 left in MainActivityRunnable.
package g;

public final class a0_2 {
    /** Default night mode of the app's activities: not set (AppCompatDelegate.MODE_NIGHT_UNSPECIFIED). */
    public static int c = -100;
}
