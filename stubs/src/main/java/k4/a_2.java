// Stand-in for Glide's DataSource (obfuscated name): where a loaded resource came from.
package k4;

public enum a_2 {
    LOCAL
}
