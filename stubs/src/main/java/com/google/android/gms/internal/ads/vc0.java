// Stand-in for an R8-merged Mobile Ads helper (obfuscated name vc0); the app only keeps one instance of
// kind 16 in a static field.
package com.google.android.gms.internal.ads;

public final class vc0 {
    public vc0(int kind) {
    }
}
